/*
 * Shows ProductCFO CFO entries as item_pricecfo rows, one per product name. The header layout
 * ll_title is visible only on the row at position 0, so the header appears once, above the first
 * product. Rows are added with addAll and removed with clear, each followed by a full
 * notifyDataSetChanged. A name string can be passed in through two of the constructors.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductCFO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductCFOPriceTitleAdapter extends RecyclerView.Adapter<ProductCFOPriceTitleAdapter.ViewHolder> {
    private Context context;
    public interface OnItemClickListener {
        void onClick(int position);
    }
    private OnItemClickListener listener;
    public interface OnViewClickListener {
        void onClick(View view);
    }
    private OnViewClickListener listeners;
    /**
     * Empty by default so addAll works after the one- and two-argument constructors. The
     * three-argument constructor swaps in the caller's list, which addAll and clear then modify.
     */
    public List<ProductCFO.DataBean.CFOListBean> list = new ArrayList<>();
    private String name= "";

    public ProductCFOPriceTitleAdapter(Context context) {
        this.context = context;
    }

    public ProductCFOPriceTitleAdapter(Context context,String name){
        this.context = context;
        this.name = name;
    }
    public ProductCFOPriceTitleAdapter(Context context, List<ProductCFO.DataBean.CFOListBean> list,String name) {
        this.context = context;
        this.list = list;
        this.name = name;
    }
    /**
     * Appends after any existing entries, so the header stays on whatever entry is first.
     */
    public void addAll(List<ProductCFO.DataBean.CFOListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ProductCFOPriceTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pricecfo, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.title = view.findViewById(R.id.title);
        holder.date = view.findViewById(R.id.date);
        holder.ll_title = view.findViewById(R.id.ll_title);
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull final ProductCFOPriceTitleAdapter.ViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled. A holder first bound at position
        // 0 and later reused lower down would otherwise still show the header.
        if(position == 0){
            holder.ll_title.setVisibility(View.VISIBLE);
        }else {
            holder.ll_title.setVisibility(View.GONE);
        }
        // The product name goes into the view with id date; the title view is looked up in
        // onCreateViewHolder but not written here.
        holder.date.setText(list.get(position).getProductName());
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
           LinearLayout ll_title;
           TextView title,date;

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

    /**
     * Rounds to two decimal places, half up, by way of BigDecimal. For example, 0.125 is exact in
     * binary and becomes 0.13. new BigDecimal(double) keeps the double's exact binary value,
     * though, so 1.005, stored just below that value, becomes 1.00.
     */
    private double getTwo(double p2pos) {
        BigDecimal decimal = new BigDecimal(p2pos);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
