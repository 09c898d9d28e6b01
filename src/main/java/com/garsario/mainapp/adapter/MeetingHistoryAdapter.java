/*
 * Shows past meetings in a RecyclerView, one row per attendee meeting entry. onCreateViewHolder
 * inflates the row layout and caches its views in a ViewHolder. onBindViewHolder then fills those
 * views from the list element at the given position: the name, a country·city line, a begin–end
 * date range and a title image loaded through Glide. Only the first row shows an extra marker
 * view. A tap on any row is passed by position to the item click listener, so
 * setOnItemClickListener must be called before rows can be tapped.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingHistory;
import com.garsario.mainapp.tools.DateUtil;

import java.util.List;

public class MeetingHistoryAdapter extends RecyclerView.Adapter<MeetingHistoryAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Backing entries read by getItemCount and by every bind, so this list must be supplied
     * through the two-argument constructor before the adapter is attached.
     */
    private List<MeetingHistory.HistoryAttendeeMeetingListBean> list;

    public MeetingHistoryAdapter(Context context, List<MeetingHistory.HistoryAttendeeMeetingListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingHistoryAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_city, tv_time, tv_over;
        ImageView iv_meeting;
        View view1;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent's layout
        // params are still used to size it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Lookups run once per created holder and the results are cached in it, so rebinding a
        // recycled row needs no further findViewById calls.
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_city = (TextView) view.findViewById(R.id.tv_city);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_over = (TextView) view.findViewById(R.id.tv_over);
        holder.iv_meeting = (ImageView) view.findViewById(R.id.iv_meeting);
        holder.view1 = view.findViewById(R.id.view1);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getMeetingName());
        // Joins country and city with a middle dot; for example, country "A" and city "B" display
        // as "A·B".
        holder.tv_city.setText(list.get(position).getMeetingCountry() + "·" + list.get(position).getMeetingCity());
        // Each date is formatted separately by DateUtil.getStringData, and the two results are
        // joined with a hyphen into one range.
        holder.tv_time.setText(DateUtil.getStringData(list.get(position).getMeetingBeginDate()) + "-" + DateUtil.getStringData(list.get(position).getMeetingEndDate()));

        // One default drawable serves as the placeholder while loading, the error image on a
        // failed load, and the fallback when the URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_moren1)
                .fallback(R.drawable.img_moren1)
                .placeholder(R.drawable.img_moren1);
        // dontAnimate turns off Glide's transition, so a recycled row switches images without a
        // fade.
        Glide.with(context).load(list.get(position).getExtraInfo().getAssistantTitleImg()).apply(requestOptions.dontAnimate()).into(holder.iv_meeting);

        // Both branches set visibility because holders are reused; a holder first bound at
        // position 0 would otherwise keep view1 visible when it is rebound elsewhere.
        if(position == 0){
            holder.view1.setVisibility(View.VISIBLE);
        }else{
            holder.view1.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this bind's position, which is the
        // index passed to the callback.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
