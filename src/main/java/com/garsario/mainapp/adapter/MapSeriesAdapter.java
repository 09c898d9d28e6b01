/*
 * Shows ManpInit series entries as RecyclerView rows, each row a name and an icon. The row whose
 * entry reports isSeries() true gets the t_14 text color and a visible icon. Callers fill the
 * public list through the constructor or addAll, and empty it with clear; both redraw every row
 * with notifyDataSetChanged. A tap on a row hands that row's position to the listener given to
 * setOnItemClickListener.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ManpInit;

import java.util.ArrayList;
import java.util.List;

public class MapSeriesAdapter extends RecyclerView.Adapter<MapSeriesAdapter.ViewHolder> {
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
     * Starts empty so addAll and clear work after the one-argument constructor. The two-argument
     * constructor swaps in the caller's own list, which addAll and clear then change in place.
     */
    public List<ManpInit.CategoryListBean.SeriesListBean> list = new ArrayList<>();

    public MapSeriesAdapter(Context context){
        this.context = context;
    }
    public MapSeriesAdapter(Context context, List<ManpInit.CategoryListBean.SeriesListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends after any rows already present, so callers who want only the new rows call clear
     * first.
     */
    public void addAll(List<ManpInit.CategoryListBean.SeriesListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapSeriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mapinit, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.iv_title = view.findViewById(R.id.iv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MapSeriesAdapter.ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getSeriesName());
        // Both branches set both the color and the icon visibility because holders are recycled; a
        // holder reused from the highlighted row would otherwise keep its highlight on another
        // row.
        if(list.get(position).isSeries()){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_14));
            holder.iv_title.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.iv_title.setVisibility(View.GONE);
        }
        // The position is fixed when the row is bound and passed to listener, so
        // setOnItemClickListener must be called before the first tap.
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
        TextView tv_title;
        ImageView iv_title;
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
