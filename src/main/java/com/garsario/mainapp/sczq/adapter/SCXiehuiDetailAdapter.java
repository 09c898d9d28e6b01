/*
 * Shows a list of plain strings, one per row, in list order and without changing them. The list is
 * filled through a constructor, addAll or clear, each calling notifyDataSetChanged.
 * onCreateViewHolder caches the row's text view, and onBindViewHolder sets it.
 */
package com.garsario.mainapp.sczq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 会长、副会长、秘书长    adapter
 * SCXiehuiDetailAdapter
 */
public class SCXiehuiDetailAdapter extends RecyclerView.Adapter<SCXiehuiDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * The two-argument constructor replaces this with the caller's own list object, so addAll and
     * clear also change that caller's list.
     */
    public List<String> list = new ArrayList<>();

    public SCXiehuiDetailAdapter(Context context) {
        this.context = context;
    }

    public SCXiehuiDetailAdapter(Context context, List<String> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * 添加数据
     */
    public void addAll(List<String> list) {
        // Appends the strings after the current rows with no duplicate check. An empty argument
        // still triggers a full rebind.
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
        TextView sc_PresidentUnit;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_xiehuidetail, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        // The text view is looked up once for each inflated row, so binding a row only sets its
        // text.
        vh.sc_PresidentUnit = itemView.findViewById(R.id.sc_PresidentUnit);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.sc_PresidentUnit.setText(list.get(position));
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
