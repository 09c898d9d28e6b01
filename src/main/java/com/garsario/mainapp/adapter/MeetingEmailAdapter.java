/*
 * Shows a list of plain strings, one per row in item_email, and forwards taps and long presses on
 * the text to two separate callbacks with the row position. The list starts empty and addAll
 * appends to it, or the constructor substitutes the caller's list, which addAll then extends in
 * place.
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

import java.util.ArrayList;
import java.util.List;

public class MeetingEmailAdapter extends RecyclerView.Adapter<MeetingEmailAdapter.ViewHolder> {


    private Context context;
    public List<String> list = new ArrayList<>();

    public MeetingEmailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }
    public MeetingEmailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending reports a full data change, so every visible row is rebound even though only new
     * rows were added.
     */
    public void addAll(List<String> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private MeetingEmailAdapter.OnItemClickListener listener;
    private MeetingEmailAdapter.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_email_name;
        ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public MeetingEmailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_email,viewGroup,false);
        MeetingEmailAdapter.ViewHolder holder = new MeetingEmailAdapter.ViewHolder(view);
        holder.tv_email_name = view.findViewById(R.id.tv_email_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingEmailAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tv_email_name.setText(list.get(position));

        // The tap goes to the item listener with the position captured at this bind.
        viewHolder.tv_email_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

        // A long press goes to the view listener; returning false leaves the event unconsumed, so
        // Android may still deliver a normal click when the press ends and call the item listener
        // as well.
        viewHolder.tv_email_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listeners.onClick(position);
                return false;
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

    public void setOnItemClickListener(MeetingEmailAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(MeetingEmailAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
