/*
 * Lists map points by company name, each row with a checkbox showing whether that point is
 * selected. addAll appends entries and clear empties the list, and each triggers a full redraw.
 * Tapping the row or tapping its checkbox both send the same row position to the item click
 * listener, which must be set through setOnItemClickListener first. The view-click listener is
 * stored but this adapter never calls it.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MyPoint;

import java.util.ArrayList;
import java.util.List;

public class MineMapTelAdapter extends RecyclerView.Adapter<MineMapTelAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list; the two-argument constructor keeps a reference to the caller's
     * list, so later changes go into that list.
     */
    public List<MyPoint.PointListBean> list = new ArrayList<>();
    public MineMapTelAdapter(Context context) {
        this.context = context;
    }
    public MineMapTelAdapter(Context context, List<MyPoint.PointListBean> list) {
        this.context = context;
        this.list = list;
    }
    public void addAll(List<MyPoint.PointListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MineMapTelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView manages where the row is placed.
        View view = LayoutInflater.from(context).inflate(R.layout.item_minemap_tel,parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.cb_coolection=(CheckBox)view.findViewById(R.id.cb_coolection);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        CheckBox cb_coolection;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(final MineMapTelAdapter.ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getCompanyName());
        // The checkbox reflects the model's select flag on every bind, so a recycled row never
        // shows the check state of the row it held before.
        holder.cb_coolection.setChecked(list.get(position).isSelect());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Row taps report the position captured at bind time.
                listener.onClick(position);
            }
        });

        // A separate listener is needed because the checkbox consumes its own clicks, so a tap on
        // it would not reach the row's listener.
        holder.cb_coolection.setOnClickListener(new View.OnClickListener() {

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

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int type,int position);
    }

    private OnViewClickListener listeners;
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
