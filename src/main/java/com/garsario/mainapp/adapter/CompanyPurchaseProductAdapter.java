/*
 * Renders key/value rows of trade details, with the key in tv_type and the value in title. The
 * value's color comes from the entry's font style when one is given, and a default color is used
 * otherwise. The list comes from the two-argument constructor. The one-argument constructor leaves
 * it null, so a list must be assigned to the public field before the RecyclerView asks for the
 * item count.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ShopPurchase;

import java.util.List;

/**
 * 采购产品适配器
 *
 */
public class CompanyPurchaseProductAdapter extends RecyclerView.Adapter<CompanyPurchaseProductAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until it is set by the two-argument constructor or by direct assignment, and
     * getItemCount reads it without a check.
     */
    public List<ShopPurchase.THJDataBean.TradeSpecialBean> list;


    public CompanyPurchaseProductAdapter(Context context, List<ShopPurchase.THJDataBean.TradeSpecialBean> list) {
        this.context = context;
        this.list = list;
    }

    public CompanyPurchaseProductAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tv_type;

        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_type.setText(list.get(position).getKey());
        holder.title.setText(list.get(position).getValue());

        // The font style goes to Color.parseColor, which accepts forms such as #RRGGBB and throws
        // IllegalArgumentException on text it cannot parse.
        if(!TextUtils.isEmpty(list.get(position).getFontStyle())){
            holder.title.setTextColor(Color.parseColor(list.get(position).getFontStyle()));
        }else {
            // Resets to the default color, so a recycled row does not keep the previous entry's
            // custom color.
            holder.title.setTextColor(context.getResources().getColor(R.color.t_13));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //holder 接口
    private OnViewClickListener listeners;

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listeners = onViewClickListener;
    }


}
