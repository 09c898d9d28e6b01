/*
 * Shows a list of CFO product price rows in a RecyclerView, one item_cfo row per
 * ProductCFO.DataBean.CFOListBean. Callers fill or empty the public list through addAll and clear,
 * and each of these rebinds every row. onCreateViewHolder looks up the row's views once.
 * onBindViewHolder fills them from the bean at that position, picks a background from the current
 * ThemeHelper mode and colors the change text by its sign. Row taps call the listener from
 * setOnItemClickListener with the bound position.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductCFO;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;

import java.util.ArrayList;
import java.util.List;

public class CfoPriceAdapter extends RecyclerView.Adapter<CfoPriceAdapter.ViewHolder>{

    private Context context;
    /**
     * Public and backed by one ArrayList for the adapter's lifetime; addAll and clear change it in
     * place, so outside code holding this reference sees the same rows.
     */
    public List<ProductCFO.DataBean.CFOListBean> list = new ArrayList<>();

    public CfoPriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the existing rows rather than replacing them, so a second page lands under the
     * first; notifyDataSetChanged then rebinds every row, not just the new ones.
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
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cfo, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Views are found once per holder here and reused on each rebind, so onBindViewHolder does
        // no lookups.
        viewHolder.tv_cfo_ph = view.findViewById(R.id.tv_cfo_ph);
        viewHolder.tv_cfo_price = view.findViewById(R.id.tv_cfo_price);
        viewHolder.tv_cfo_price_type = view.findViewById(R.id.tv_cfo_price_type);
        viewHolder.tv_cfo_name = view.findViewById(R.id.tv_cfo_name);
        viewHolder.tv_cfo_time = view.findViewById(R.id.tv_cfo_time);
        viewHolder.tv_were = view.findViewById(R.id.tv_were);
        viewHolder.tv_cfo_adress = view.findViewById(R.id.tv_cfo_adress);
        viewHolder.tv_cfo_averageprice = view.findViewById(R.id.tv_cfo_averageprice);
        viewHolder.lln = view.findViewById(R.id.lln);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_cfo_ph.setText(list.get(position).getProductSpec());
        // Joins minimum and maximum with a hyphen, e.g. min "100" and max "120" give "100-120".
        holder.tv_cfo_price.setText(list.get(position).getProductPriceMin()+"-"+list.get(position).getProductPriceMax());
        holder.tv_cfo_price_type.setText(list.get(position).getProductUnits());
        holder.tv_cfo_name.setText(list.get(position).getProductName());
        holder.tv_were.setText(list.get(position).getProductMixed());
        holder.tv_cfo_time.setText(DateUtil.formatDate(list.get(position).getProductAddtime()));
        holder.tv_cfo_adress.setText("("+list.get(position).getProductRemarks()+")");

        // TextUtils.isEmpty is true for both null and "", so either case shows "0" instead of a
        // blank cell.
        if (!TextUtils.isEmpty(list.get(position).getProductPriceAvg())){
            holder.tv_cfo_averageprice.setText(list.get(position).getProductPriceAvg());
        }else {
            holder.tv_cfo_averageprice.setText("0");
        }
        // Both theme branches set the background explicitly, because a recycled holder keeps
        // whatever background the previous row left.
        if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY) {
            holder.tv_were.setTextColor(context.getResources().getColor(R.color.black));
            holder.lln.setBackgroundResource(R.drawable.bg_cfo_11);

        }else {
            holder.lln.setBackgroundResource(R.drawable.bg_cfo_10);
            holder.tv_were.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The change text's sign picks its color. Any "+" gives cfo_color1, e.g. "+5". A "-" in
        // text longer than one character gives cfo_color2, e.g. "-3". A lone "-" or "0" falls
        // through to t_666, which also strips any compound drawables from the view.
        if (list.get(position).getProductMixed().indexOf("+") != -1) {
            holder.tv_were.setTextColor(context.getResources().getColor(R.color.cfo_color1));

        }else if (list.get(position).getProductMixed().indexOf("-") != -1 && list.get(position).getProductMixed().length() > 1){
            holder.tv_were.setTextColor(context.getResources().getColor(R.color.cfo_color2));

        }else {
            holder.tv_were.setTextColor(context.getResources().getColor(R.color.t_666));
            holder.tv_were.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        }


        // The listener receives the position captured when this row was bound.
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
        TextView tv_cfo_ph,tv_cfo_price,tv_cfo_price_type,tv_cfo_name,tv_were,tv_cfo_time,tv_cfo_adress,tv_cfo_averageprice;
        LinearLayout lln;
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
