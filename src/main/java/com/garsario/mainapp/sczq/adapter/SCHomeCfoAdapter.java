/*
 * Shows CFO price entries as rows of spec, minimum, maximum, average price and date, separated by
 * divider lines. The backing list is private and, after construction, changes only through
 * addList, which swaps in a whole new set of entries. onCreateViewHolder caches the row's views,
 * and onBindViewHolder fills them and sets divider visibility.
 */
package com.garsario.mainapp.sczq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.sczq.bean.SCHomeCfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述
 * SCHomeCfoAdapter
 */
public class SCHomeCfoAdapter extends RecyclerView.Adapter<SCHomeCfoAdapter.ViewHolder> {
    private Context context;
    /**
     * Because this is private, addList is the only way to change contents after construction. The
     * two-argument constructor still keeps the caller's own list object.
     */
    private List<SCHomeCfoBean.CfoPriceListBean> list = new ArrayList<>();

    public SCHomeCfoAdapter(Context context) {
        this.context = context;
    }

    public SCHomeCfoAdapter(Context context, List<SCHomeCfoBean.CfoPriceListBean> list) {

        this.context = context;
        this.list = list;
    }

    public void addList(List<SCHomeCfoBean.CfoPriceListBean> list) {
        // Clearing before adding makes each call a full replacement, so passing the same entries
        // twice shows them once. notifyDataSetChanged then rebinds every row, which also restores
        // the divider on the row that used to be last.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_meeting;
        TextView sc_guige;
        TextView sc_minpirce;
        TextView sc_hightprice;
        TextView sc_avdgprice;
        TextView sc_date;
        View view1;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sc_home_cfo, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        vh.sc_guige = itemView.findViewById(R.id.sc_guige);
        vh.sc_minpirce = itemView.findViewById(R.id.sc_minpirce);
        vh.sc_hightprice = itemView.findViewById(R.id.sc_hightprice);
        vh.sc_avdgprice = itemView.findViewById(R.id.sc_avdgprice);
        vh.sc_date = itemView.findViewById(R.id.sc_date);
        // The divider's visibility is set both ways in onBindViewHolder because holders are
        // recycled. With three rows, only position 2 hides it.
        vh.view1 = itemView.findViewById(R.id.view1);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.sc_guige.setText(list.get(position).getSpec());
        holder.sc_minpirce.setText(list.get(position).getMinPrice());
        holder.sc_hightprice.setText(list.get(position).getMaxPrice());
        holder.sc_avdgprice.setText(list.get(position).getAvgPrice());
        holder.sc_date.setText(list.get(position).getAddtime());

        // 最后一项不显示分隔线
        if (position == list.size() - 1)
            holder.view1.setVisibility(View.GONE);
        else
            holder.view1.setVisibility(View.VISIBLE);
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
