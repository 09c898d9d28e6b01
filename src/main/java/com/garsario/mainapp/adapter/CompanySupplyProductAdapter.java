/*
 * Binds a list of TradeSpecialBean items into key/value rows of item_product. onCreateViewHolder
 * inflates a row and looks up its two text views once, and onBindViewHolder fills them from the
 * item at the given position. The key goes into tv_type and the value into title, whose colour
 * comes from the item's FontStyle. The list is public and held by reference, so a caller that
 * changes it must notify the adapter itself.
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
import com.garsario.mainapp.entity.ShopSupply;

import java.util.List;

/**
 * 供应产品适配器: the supply twin of CompanyPurchaseProductAdapter, one key/value row per item.
 */
public class CompanySupplyProductAdapter extends RecyclerView.Adapter<CompanySupplyProductAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself, not a copy; it may be null, which getItemCount reports as zero
     * rows.
     */
    public List<ShopSupply.THJDataBean.TradeSpecialBean> list;

    public CompanySupplyProductAdapter(Context context, List<ShopSupply.THJDataBean.TradeSpecialBean> list) {
        this.context = context;
        this.list = list;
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
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView.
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
        // Same colour rule as the purchase rows: FontStyle when given, t_13 otherwise.
        if (!TextUtils.isEmpty(list.get(position).getFontStyle())) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse as a
            // colour.
            holder.title.setTextColor(Color.parseColor(list.get(position).getFontStyle()));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.t_13));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
