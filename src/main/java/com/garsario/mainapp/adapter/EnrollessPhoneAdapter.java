/*
 * Lists phone number strings. Each row shows one number beside a tappable area that reports the
 * row position to the OnItemClickListener. The list is supplied through the two-argument
 * constructor, or assigned to the public field after the one-argument constructor. It must be
 * non-null before the RecyclerView counts the items.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;

import java.util.List;

public class EnrollessPhoneAdapter extends RecyclerView.Adapter<EnrollessPhoneAdapter.ViewHolder> {

    private Context context;
    public List<String> list;


    public EnrollessPhoneAdapter(Context context, List<String> bdata) {
        this.context = context;
        // Keeps the caller's list reference itself, so later edits the caller makes to that list
        // appear here after a notify call.
        this.list = bdata;
    }

    public EnrollessPhoneAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone;
        RelativeLayout iv_phone;
        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_phone1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        holder.iv_phone = (RelativeLayout) view.findViewById(R.id.iv_phone);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_phone.setText(list.get(position));
        // Only the iv_phone area reacts to taps, not the whole row. It reports the position
        // captured when this row was bound.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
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


    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //holder 接口
    private OnViewClickListener listeners;

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listeners = onViewClickListener;
    }


}
