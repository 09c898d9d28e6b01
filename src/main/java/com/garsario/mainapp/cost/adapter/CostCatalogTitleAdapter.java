/*
 * Lists each CostCatalog's title as a tappable row whose text color follows the item's check flag,
 * and passes the tapped row's position to the registered OnItemClickListener.
 */
package com.garsario.mainapp.cost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.cost.bean.CostCatalog;

import java.util.List;

public class CostCatalogTitleAdapter extends RecyclerView.Adapter<CostCatalogTitleAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Public and kept by reference without copying, so a caller can change check flags in it and
     * then refresh the adapter to recolor rows.
     */
    public List<CostCatalog> list;

    public CostCatalogTitleAdapter(Context context, List<CostCatalog> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cost_title, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        // Both branches set a color because a recycled holder still carries the color of the row
        // it showed before.
        if(list.get(position).isCheck()){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.t_13));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnItemClickListener must be called before any row
                // can be tapped. The position is the one captured at bind time, not read at click
                // time.
                listener.onClick(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View view) {
            super(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //定义点击事件时候才有的接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    //定义点击事件时候才有的接口
    public interface OnViewClickListener {
        void onClick(int position);
    }




}
