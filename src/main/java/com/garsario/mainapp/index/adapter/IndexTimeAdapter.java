/*
 * Shows each string of list as one row inflated from item_popwind_time, and reports a tap on a row
 * as its position to the listener from setOnItemClickListener. The list is public and read live:
 * the adapter neither copies it nor notifies itself, so a caller that edits it must call the
 * notify methods.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;

import java.util.List;

/**
 * Time-range presets of the index chart (1个月, 3个月, ...); a tap reports the preset's position.
 */
public class IndexTimeAdapter extends RecyclerView.Adapter<IndexTimeAdapter.ViewHolder> {
    private Context context;
    public List<String> list;

    public IndexTimeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its parent's layout params without attaching it,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popwind_time, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // tv_time is found once per holder here, so rebinding a recycled holder skips
        // findViewById.
        holder.tv_time = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_time.setText(list.get(position));
        // Every bind installs a fresh listener that captures that bind's position. It replaces the
        // one from the holder's previous bind, so a recycled row reports its new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, taps are ignored.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
