/*
 * Shows meeting notices as rows of a formatted time over a content text, reading two parallel
 * string lists by the same index. The first list holds raw times, which are passed through
 * DateUtil.getStringData2 before display; the second holds the texts shown beside them. Rows have
 * no click handling.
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
import com.garsario.mainapp.tools.DateUtil;

import java.util.List;

public class MeetingNotifyAdapter extends RecyclerView.Adapter<MeetingNotifyAdapter.ViewHolder> {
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
     * Raw time strings, one per row; its size alone sets the row count.
     */
    public List<String> list;
    /**
     * Content texts matched to list by index. It must hold at least as many entries as list;
     * otherwise binding the last rows fails with an IndexOutOfBoundsException.
     */
    public List<String> data;

    public MeetingNotifyAdapter(Context context, List<String> list,List<String> data) {
        this.context = context;
        this.list = list;
        this.data = data;
    }

    /**
     * Leaves both lists null, so they must be assigned through the public fields before the
     * adapter is attached.
     */
    public MeetingNotifyAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public MeetingNotifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetingnotify, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_content = view.findViewById(R.id.tv_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MeetingNotifyAdapter.ViewHolder holder, final int position) {
        // The time is reformatted on every bind instead of once, so the raw list keeps the
        // caller's original strings.
        holder.tv_time.setText(DateUtil.getStringData2(list.get(position)));
        holder.tv_content.setText(data.get(position));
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
