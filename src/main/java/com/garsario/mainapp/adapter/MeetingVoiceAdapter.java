/*
 * Shows a conference's linked news entries as rows of a publish date and a title. The dates come
 * from ConferenceDetail.LinkNewsListBean and are formatted with DateUtil.getStringData when each
 * row is bound. Tapping a row sends its position to the item click listener, which the caller uses
 * to index back into the same public list.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.tools.DateUtil;

import java.util.List;

public class MeetingVoiceAdapter extends RecyclerView.Adapter<MeetingVoiceAdapter.ViewHolder> {
    private Context context;

    /**
     * 点击
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    /**
     * 点击
     */
    public interface OnViewClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it must be
     * assigned before the adapter is attached, since getItemCount reads its size.
     */
    public List<ConferenceDetail.LinkNewsListBean> list;

    public MeetingVoiceAdapter(Context context, List<ConferenceDetail.LinkNewsListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingVoiceAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public MeetingVoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetingvoice, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_content = view.findViewById(R.id.tv_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MeetingVoiceAdapter.ViewHolder holder, final int position) {
        // Formatting runs on each bind, so the bean keeps the publish date in the form it arrived
        // in.
        holder.tv_time.setText(DateUtil.getStringData(list.get(position).getPublishDate()));
        holder.tv_content.setText(list.get(position).getTitle());
        // The position captured here is the one current at bind time. Because this adapter never
        // changes its list, that index still matches the list when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must already be set through setOnItemClickListener when a row is
                // tapped.
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time,tv_content;
        ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

}
