/*
 * Binds contact entries, each a contact name and a cell phone, from a MeetingRecentAndAfter list
 * into item_detail_phone rows. The list comes from the two-argument constructor or from assigning
 * the public list field. A tap on a row's iv_phone container is passed as the row index to the
 * OnItemClickListener registered with setOnItemClickListener.
 */
package com.garsario.mainapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class TopicPhoneAdapter extends RecyclerView.Adapter<TopicPhoneAdapter.ViewHolder> {

    /**
     * getItemCount reads this field directly. When the one-argument constructor is used, it must
     * be assigned before the adapter is attached to a RecyclerView.
     */
    public List<MeetingRecentAndAfter.THJDataBean.ContactMentodModelBean.ContactMethodListBean> list;
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public TopicPhoneAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.ContactMentodModelBean.ContactMethodListBean> item) {
        this.context = context;
        this.list = item;
    }

    public TopicPhoneAdapter(Context context) {
        this.context = context;
    }


    /**
     * Looks up the three child views once per inflated row and keeps them on the holder for reuse
     * across binds.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_phone, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_phone = view.findViewById(R.id.tv_phone);
        holder.tv_name = view.findViewById(R.id.tv_name);
        holder.iv_phone = view.findViewById(R.id.iv_phone);
        return holder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        viewHolder.tv_name.setText(list.get(i).getContact());
        viewHolder.tv_phone.setText(list.get(i).getCellPhone());
        // iv_phone is a RelativeLayout, so its whole area takes the tap. The index i is captured
        // at bind time and passed to OnItemClickListener.onClick, which must be set before the
        // tap.
        viewHolder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Holds the views found in onCreateViewHolder so that binding only sets text and a listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_phone;
        TextView tv_name;
        RelativeLayout iv_phone;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    public interface OnViewClickListener {
        void onClick(int i);
    }

}
