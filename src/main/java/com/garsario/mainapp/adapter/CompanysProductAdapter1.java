/*
 * Shows a company's demand listings, one item_companys_product row per DemandListBean, using the
 * same row layout and field order as the supply list. A null list passed to the constructor is
 * replaced by the field's empty list, so getItemCount can read its size directly. Each bind fills
 * title, product name, amount and origin and hooks the row to the optional OnItemClickListener
 * with that position. The handler looks up the listener at tap time, so setOnItemClickListener may
 * be called before or after the rows are shown.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CompanysInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业采购信息: one row per listing with its title, product, amount and origin. A tap reports the
 * row's position.
 */
public class CompanysProductAdapter1 extends RecyclerView.Adapter<CompanysProductAdapter1.ViewHolder> {

    private Context context;
    /**
     * Owned empty list used whenever the constructor receives null; otherwise the caller's list
     * replaces it by reference.
     */
    public List<CompanysInfo.DemandListBean> list = new ArrayList<>();

    public CompanysProductAdapter1(Context context, List<CompanysInfo.DemandListBean> list) {
        this.context = context;
        // A missing list in the response leaves the adapter empty.
        if (list != null) {
            this.list = list;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_product, tv_amount, tv_origin;

        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_companys_product, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.tv_product = view.findViewById(R.id.tv_product);
        holder.tv_amount = view.findViewById(R.id.tv_amount);
        holder.tv_origin = view.findViewById(R.id.tv_origin);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_product.setText(list.get(position).getProductName());
        holder.tv_amount.setText(list.get(position).getAmount());
        holder.tv_origin.setText(list.get(position).getOrigin());
        // Installed anew on every bind, so a reused row never reports the position of the item it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Stays null until a caller sets it; a tap in that state does nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
