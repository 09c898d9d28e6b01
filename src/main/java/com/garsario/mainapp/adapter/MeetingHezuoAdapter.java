/*
 * Shows grouped enterprise lists: each row gives an item name as a heading and embeds a nested
 * RecyclerView listing that item's enterprise details through MeetingHezuoOneAdapter. The nested
 * list gets a fresh layout manager and adapter on every bind, so a recycled row always shows the
 * group it is now bound to.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class MeetingHezuoAdapter extends RecyclerView.Adapter<MeetingHezuoAdapter.ViewHolder> {

    private Context context;
    public List<MeetingRecentAndAfter.THJDataBean.EventEnterpriseItemListBean> list;

    /**
     * Holds only the adapter created by the most recent bind; each row's nested RecyclerView keeps
     * its own reference to the adapter it was given.
     */
    private MeetingHezuoOneAdapter oneAdapter;

    public MeetingHezuoAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.EventEnterpriseItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    private MeetingHezuoAdapter.OnItemClickListener listener;
    private MeetingHezuoAdapter.OnViewClickListener listeners;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rc_ll;
        ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public MeetingHezuoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_zanzhu_list,viewGroup,false);
        MeetingHezuoAdapter.ViewHolder holder = new MeetingHezuoAdapter.ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.rc_ll = view.findViewById(R.id.rc_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingHezuoAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getEventItemName());

        // Vertical scrolling is turned off for the nested list so it does not scroll inside the
        // row and vertical drags are left to the outer list.
        viewHolder.rc_ll.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter per bind hands the nested list this group's own enterprise detail
        // list; reusing one adapter would leave a recycled row showing another group's entries.
        oneAdapter = new MeetingHezuoOneAdapter(context,list.get(position).getEnterpriseDetailList());
        viewHolder.rc_ll.setAdapter(oneAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(MeetingHezuoAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(MeetingHezuoAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
