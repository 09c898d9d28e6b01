/*
 * Displays price entries as a table-like list, one row per entry, with a header strip shown only
 * above the first row. Each row fills seven text views straight from the entry's getters. Data
 * arrives through the constructor or addAll, which appends, and clear empties the list; both
 * refresh the whole list.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductCFO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductCFOPriceAdapter extends RecyclerView.Adapter<ProductCFOPriceAdapter.ViewHolder> {
    private Context context;//上下文
    public List<ProductCFO.DataBean.CFOListBean> list = new ArrayList<>();
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    private String name = "";
    //传递数据集合的构造方法

    public ProductCFOPriceAdapter(Context context) {
        this.context = context;
    }

    public ProductCFOPriceAdapter(Context context, List<ProductCFO.DataBean.CFOListBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;
    }

    /**
     * 将新数据追加到列表末尾并刷新
     *
     * @param list
     */
    public void addAll(List<ProductCFO.DataBean.CFOListBean> list) {
        // Appends without clearing, so passing the same page twice shows its entries twice; call
        // clear first to replace the contents.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_pricecfoall, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.grade = (TextView) view.findViewById(R.id.grade);
        holder.minimum = (TextView) view.findViewById(R.id.minimum);

        holder.highest = (TextView) view.findViewById(R.id.highest);
        holder.rising = (TextView) view.findViewById(R.id.rising);
        holder.unit = view.findViewById(R.id.unit);
        holder.remarks = view.findViewById(R.id.remarks);
        holder.date = view.findViewById(R.id.date);
        holder.ll_title = view.findViewById(R.id.ll_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the row at position 0 shows ll_title, giving the list a single header; holders are
        // recycled, so the else branch is needed to hide a header left over from an earlier bind.
        if (position == 0) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }
        // Every field is read with list.get(position) on each bind, so the row always reflects the
        // entry currently held at that index.
        holder.grade.setText(list.get(position).getProductSpec());
        holder.minimum.setText(list.get(position).getProductPriceMin());
        holder.highest.setText(list.get(position).getProductPriceMax());
        holder.rising.setText(list.get(position).getProductMixed());
        holder.unit.setText(list.get(position).getProductUnits());
        holder.remarks.setText(list.get(position).getProductRemarks());
        holder.date.setText(list.get(position).getProductAddtime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView grade;
        TextView minimum;
        TextView highest;
        TextView rising;
        TextView date;
        TextView unit;
        TextView remarks;
        LinearLayout ll_title;

        ViewHolder(View view) {
            super(view);
        }
    }

    //定义接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    //用于外部调用监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //用于外部调用监听器的方法
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * Rounds half-up to two decimals; new BigDecimal(double) takes the exact binary value, so
     * 0.125 becomes 0.13 while 2.345, stored just below that value, becomes 2.34.
     */
    private double getTwo(double num) {
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double values = bd.doubleValue();
        return values;
    }

}
