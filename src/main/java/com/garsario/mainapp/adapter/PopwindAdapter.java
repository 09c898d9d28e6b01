/*
 * Backs a time-choice list, presumably one shown in a popup, with one item_popwind_time row per
 * string. A tap reports the row's position to the item click listener, and the caller maps that
 * position back to its own copy of the strings. The list is private and set only by the
 * two-argument constructor.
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

import java.util.List;

public class PopwindAdapter extends RecyclerView.Adapter<PopwindAdapter.ViewHolder> {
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
     * Private with no setter; only the two-argument constructor gives it a value, so the
     * one-argument constructor leaves it null and the adapter cannot be displayed.
     */
    private List<String> list;

    public PopwindAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public PopwindAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public PopwindAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popwind_time, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_time = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PopwindAdapter.ViewHolder holder, final int position) {
        // Concatenating with the empty string turns a null entry into the text "null" rather than
        // throwing.
        holder.tv_time.setText(""+list.get(position));

        // The handler keeps the position from this bind and passes it to listener, which must be
        // set before taps arrive.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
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
