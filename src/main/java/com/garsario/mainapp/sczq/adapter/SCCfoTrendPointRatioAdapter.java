/*
 * Lists CFO trend entries as rows of date, maximum, minimum and average price. A column header
 * appears only above the first row, and text colors follow the app's day or night theme. The
 * backing list is filled through a constructor, addAll or clear, each followed by
 * notifyDataSetChanged. onCreateViewHolder caches the row's views, and onBindViewHolder fills them
 * and reapplies header visibility and colors on every bind. Two private helpers round or format
 * doubles to two decimal places.
 */
package com.garsario.mainapp.sczq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CfoTrend;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 点差集合Adapter  SCCfoTrendPointRatioAdapter
 */
public class SCCfoTrendPointRatioAdapter extends RecyclerView.Adapter<SCCfoTrendPointRatioAdapter.ViewHolder> {
    private Context context;
    /**
     * The three-argument constructor stores the caller's own list object here, so addAll and clear
     * then change that list as well.
     */
    public List<CfoTrend.DataBean.CFOListBean> list = new ArrayList<>();
    private String name = "";
    public int hideDayAndWeekDataSeris = 0;

    public SCCfoTrendPointRatioAdapter(Context context) {
        this.context = context;
    }

    public SCCfoTrendPointRatioAdapter(Context context, List<CfoTrend.DataBean.CFOListBean> list, String name) {

        this.context = context;
        this.list = list;
        this.name = name;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setHide(int hideDayAndWeekDataSeris) {
        this.hideDayAndWeekDataSeris = hideDayAndWeekDataSeris;
        notifyDataSetChanged();
    }

    public void addAll(List<CfoTrend.DataBean.CFOListBean> list) {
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
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv_date;
        TextView tv_mindprice;
        TextView tv_maxprice;
        TextView tv_averageprice;
        LinearLayout ll_title;

        ViewHolder(View view) {
            super(view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sccfotrendpoint, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.tv1 = view.findViewById(R.id.tv1);
        vh.tv2 = view.findViewById(R.id.tv2);
        vh.tv3 = view.findViewById(R.id.tv3);
        vh.tv4 = view.findViewById(R.id.tv4);
        vh.tv_date = view.findViewById(R.id.tv_date);
        vh.tv_mindprice = view.findViewById(R.id.tv_mindprice);
        vh.tv_maxprice = view.findViewById(R.id.tv_maxprice);
        vh.tv_averageprice = view.findViewById(R.id.tv_averageprice);
        vh.ll_title = view.findViewById(R.id.ll_title);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only position 0 shows the header block. The else branch is needed because a recycled
        // holder that last showed row 0 would otherwise keep its header visible further down the
        // list.
        if (position == 0) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }
        holder.tv_date.setText(list.get(position).getAddtime());
        holder.tv_maxprice.setText(list.get(position).getPriceMax());
        holder.tv_mindprice.setText(list.get(position).getPriceMin());

        holder.tv_averageprice.setText(list.get(position).getPriceAvg());

        //皮肤设置
        if (ThemeHelper.getInstance().getThemeMode() == ThemeMode.DAY) {
            // Colors are set on every bind in both branches so that a recycled row never keeps
            // colors from the other theme. The mode is read from the ThemeHelper singleton at bind
            // time, so rows already on screen change color only when they are rebound.
            holder.tv1.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv2.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv3.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv4.setTextColor(context.getResources().getColor(R.color.black));

            holder.tv_date.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_maxprice.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_mindprice.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.tv1.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv2.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv3.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv4.setTextColor(context.getResources().getColor(R.color.white));

            holder.tv_date.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_maxprice.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_mindprice.setTextColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Converts the double exactly into a BigDecimal and rounds half up to two places, so binary
     * error can decide the result. For example, 1.005 is stored just below 1.005 and comes back as
     * 1.0, while 3.14159 gives 3.14.
     */
    private double getTwo(double num) {

        BigDecimal b = new BigDecimal(num);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The "0.00" pattern always yields at least one integer digit and exactly two decimals. It
     * rounds half-even and uses the default locale's separator, so 5 becomes "5.00" and 0.125
     * becomes "0.12".
     */
    private String getDouble(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(num);//format 返回的是字符串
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

    /**
     * Here the callback receives the clicked View rather than a row position.
     */
    public interface OnViewClickListener {
        void onClick(View view);
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
