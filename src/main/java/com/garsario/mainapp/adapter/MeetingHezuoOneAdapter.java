/*
 * Lists the enterprise names of a MeetingRecentAndAfter enterprise item, one item_hezuo_title row
 * per EnterpriseDetailListBean, showing only getEnterpriseName(). The rows are display-only:
 * onBindViewHolder attaches no click handler, so neither stored listener is ever called from a
 * row.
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
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class MeetingHezuoOneAdapter extends RecyclerView.Adapter<MeetingHezuoOneAdapter.ViewHolder> {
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
     * Has no initial value; only the two-argument constructor sets it. getItemCount and
     * onBindViewHolder read it directly, so after the one-argument constructor this public field
     * must be assigned before the adapter is attached to a RecyclerView.
     */
    public List<MeetingRecentAndAfter.THJDataBean.EventEnterpriseItemListBean.EnterpriseDetailListBean> list;

    public MeetingHezuoOneAdapter(Context context,List<MeetingRecentAndAfter.THJDataBean.EventEnterpriseItemListBean.EnterpriseDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingHezuoOneAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hezuo_title, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each bind reads the name again from the list at this position, so edits to the list show
        // only after the caller notifies the adapter.
        holder.tv_title.setText(list.get(position).getEnterpriseName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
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
