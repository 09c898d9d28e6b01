/*
 * Shows one row per company entry, displaying only the company name with spaces removed, and
 * reports row taps to a listener as a position. The list is filled through a constructor, addAll
 * or clear, and each call triggers a full notifyDataSetChanged. onCreateViewHolder caches the
 * title view, and onBindViewHolder fills it and attaches the click handler.
 */
package com.garsario.mainapp.sczq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.sczq.bean.CorplistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述
 * SCCorplistAdapter
 */
public class SCCorplistAdapter extends RecyclerView.Adapter<SCCorplistAdapter.ViewHolder> {
    private Context context;
    /**
     * The two-argument constructor replaces this with the caller's own list object, so addAll and
     * clear then modify that list too.
     */
    public List<CorplistBean.PagedResultBean.DataBean> list = new ArrayList<>();

    public SCCorplistAdapter(Context context) {
        this.context = context;
    }

    public SCCorplistAdapter(Context context, List<CorplistBean.PagedResultBean.DataBean> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * 添加数据
     */
    public void addAll(List<CorplistBean.PagedResultBean.DataBean> list) {
        // Appends after the current rows with no duplicate check. An empty argument still rebinds
        // every row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newContentTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sccorplist, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        vh.newContentTitle = itemView.findViewById(R.id.newContentTitle);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // replaceAll treats " " as a regex that matches only the ASCII space, so "A B  C" becomes
        // "ABC" while tabs and full-width spaces remain.
        holder.newContentTitle.setText(list.get(position).getCorpName().replaceAll(" ", ""));

        // 设置点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this holder was bound. The handler is
                // replaced on every rebind, so a reused holder reports its new position.
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 点击事件接口
     */
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
