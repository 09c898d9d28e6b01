/*
 * Renders a compact CFO price row, item_home_cfo, for each CFOListBean, with spec, name, a
 * "min-max" price and the change text. The type fixed at construction decides for every row
 * whether the price and change texts are shown or replaced by the two image views iv_price_suo and
 * iv_die_suo. Price and change share one color chosen from the sign of the change text. Tapping
 * any row opens CFOActivtiy, and no position is passed along.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.CFOActivtiy;
import com.garsario.mainapp.entity.ProductCFO;

import java.util.ArrayList;
import java.util.List;

public class CfoPriceHomeAdapter extends RecyclerView.Adapter<CfoPriceHomeAdapter.ViewHolder>{

    /**
     * 0 shows the text values; any other value shows the two image views instead.
     */
    private int type = 0;
    private Context context;
    private List<ProductCFO.DataBean.CFOListBean> list = new ArrayList<>();

    public CfoPriceHomeAdapter(Context context ) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addAll or clear calls here also change
     * that list.
     */
    public CfoPriceHomeAdapter(Context context,int type , List<ProductCFO.DataBean.CFOListBean> list ) {
        this.context = context;
        this.type = type;
        this.list = list;


    }

    /**
     * Appends to whichever list the adapter holds and rebinds all rows.
     */
    public void addAll(List<ProductCFO.DataBean.CFOListBean> list2){
        this.list.addAll(list2);
        notifyDataSetChanged();

    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_cfo, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.tv_cfo_ph = view.findViewById(R.id.tv_cfo_ph);
        viewHolder.iv_die_suo = view.findViewById(R.id.iv_die_suo);
        viewHolder.iv_price_suo = view.findViewById(R.id.iv_price_suo);
        viewHolder.tv_cfo_price = view.findViewById(R.id.tv_cfo_price);
        viewHolder.tv_cfo_name = view.findViewById(R.id.tv_cfo_name);
        viewHolder.tv_cfo_die = view.findViewById(R.id.tv_cfo_die);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_cfo_ph.setText(list.get(position).getProductSpec());
        // Joins minimum and maximum with a hyphen, e.g. "100" and "120" give "100-120".
        holder.tv_cfo_price.setText(list.get(position).getProductPriceMin()+"-"+list.get(position).getProductPriceMax());

        // Both branches set all four visibilities, since a recycled holder may come from a row
        // bound under the other state.
        if (type==0){
            holder.tv_cfo_price.setVisibility(View.VISIBLE);
            holder.tv_cfo_die.setVisibility(View.VISIBLE);
            holder.iv_price_suo.setVisibility(View.GONE);
            holder.iv_die_suo.setVisibility(View.GONE);
        }else {
            holder.tv_cfo_price.setVisibility(View.GONE);
            holder.tv_cfo_die.setVisibility(View.GONE);
            holder.iv_price_suo.setVisibility(View.VISIBLE);
            holder.iv_die_suo.setVisibility(View.VISIBLE);
        }

        // Applies the same sign rule as the full price list. "+" anywhere gives cfo_color1, and a
        // "-" in text of two or more characters gives cfo_color2. Anything else, including a lone
        // "-", gives t_666. Here the color goes on both the price and the change text.
        if (list.get(position).getProductMixed().indexOf("+") != -1) {
            holder.tv_cfo_price.setTextColor(context.getResources().getColor(R.color.cfo_color1));
            holder.tv_cfo_die.setTextColor(context.getResources().getColor(R.color.cfo_color1));
        }else if (list.get(position).getProductMixed().indexOf("-") != -1 && list.get(position).getProductMixed().length() > 1){
            holder.tv_cfo_price.setTextColor(context.getResources().getColor(R.color.cfo_color2));
            holder.tv_cfo_die.setTextColor(context.getResources().getColor(R.color.cfo_color2));
        }else {
            holder.tv_cfo_price.setTextColor(context.getResources().getColor(R.color.t_666));
            holder.tv_cfo_die.setTextColor(context.getResources().getColor(R.color.t_666));
        }

        holder.tv_cfo_die.setText(list.get(position).getProductMixed());

        holder.tv_cfo_name.setText(list.get(position).getProductName());

        // Starts CFOActivtiy with an Intent that carries no extras, so every row leads to the same
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CFOActivtiy.class);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cfo_ph,tv_cfo_price,tv_cfo_die,tv_cfo_name;
        ImageView iv_die_suo,iv_price_suo;
        ViewHolder(View view) {
            super(view);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener li) {
        listener = li;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;

    public void setOnViewClickListener(OnViewClickListener listener) {
        listeners = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }


}
