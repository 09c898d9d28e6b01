/*
 * Shows one row per CFO price entry, with spec, date, units, average price and a min-max price
 * range, and sends row taps to a listener. Callers fill the backing list through either
 * constructor, addAll or clear, and each change calls notifyDataSetChanged so RecyclerView rebinds
 * every visible row. RecyclerView calls onCreateViewHolder to inflate a row and cache its text
 * views, then onBindViewHolder to copy one entry into them.
 */
package com.garsario.mainapp.sczq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.sczq.bean.SCHomeCfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 CFO指数列表adapter SCCFOListAdapter
 */
public class SCCFOListAdapter extends RecyclerView.Adapter<SCCFOListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty. The two-argument constructor replaces it with the caller's own list object, so
     * later addAll or clear calls also change that caller's list.
     */
    public List<SCHomeCfoBean.CfoPriceListBean> list =new ArrayList<>();

    public SCCFOListAdapter(Context context) {
        this.context = context;
    }

    public SCCFOListAdapter(Context context, List<SCHomeCfoBean.CfoPriceListBean> list) {

        this.context = context;
        this.list = list;
    }

    /**
     * 添加数据
     */
    public void addAll(List<SCHomeCfoBean.CfoPriceListBean> list) {
        // Appends after the existing rows and does not drop duplicates, so a full reload needs
        // clear first.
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
        TextView tv_ph;
        TextView tv_date;
        TextView tv_units;
        TextView tv_advgprice;
        TextView tv_price;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Looks up the five text views once for each inflated row, so onBindViewHolder, which runs on
     * every rebind while scrolling, never calls findViewById.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sc_cfolist, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        vh.tv_ph = itemView.findViewById(R.id.tv_ph);
        vh.tv_date = itemView.findViewById(R.id.tv_date);
        vh.tv_units = itemView.findViewById(R.id.tv_units);
        vh.tv_advgprice = itemView.findViewById(R.id.tv_advgprice);
        vh.tv_price = itemView.findViewById(R.id.tv_price);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        holder.tv_ph.setText(list.get(position).getSpec());
        holder.tv_date.setText(list.get(position).getAddtime());
        holder.tv_units.setText(list.get(position).getUnits());
        holder.tv_advgprice.setText(list.get(position).getAvgPrice());

        // The range is built by string concatenation, so a minimum of 100 and a maximum of 120
        // shows as "100-120".
        holder.tv_price.setText(list.get(position).getMinPrice() + "-" + list.get(position).getMaxPrice());

        // A new handler is attached on each bind because holders are reused. It passes the
        // position this holder was bound at to the listener given to setOnItemClickListener.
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
