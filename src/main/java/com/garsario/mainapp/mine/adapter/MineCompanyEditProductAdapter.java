/*
 * Lists the products (sub-channels) of one top menu channel as title-and-check rows, each coloured
 * from its item's select flag. Unlike the nature and type adapters it starts empty and gets its
 * rows only through addAll, which swaps in a new list on every call. Row clicks are reported by
 * position to the item listener. The adapter never toggles select itself, so any change must be
 * made on the items in list and followed by a notify.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.mine.bean.ComPanyMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 主营产品 choices of the company editor for one channel; selected products are coloured
 * top_bar_bg and checked.
 */
public class MineCompanyEditProductAdapter extends RecyclerView.Adapter<MineCompanyEditProductAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty until addAll, so getItemCount is 0 before then. The list is a shallow copy, so its
     * items are the caller's objects and select flags set through either list show on the next
     * rebind.
     */
    public List<ComPanyMenu.DataBean.TopMenuBean.SubChannelBeanX> list = new ArrayList<>();

    public MineCompanyEditProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with the given channel's products (each product tab calls this). The
     * caller's list is copied, never cleared.
     */
    public void addAll(List<ComPanyMenu.DataBean.TopMenuBean.SubChannelBeanX> list) {
        // Because of the copy, later adds or removes on the caller's list do not change the rows.
        // A null argument throws NullPointerException here.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_title;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the title and check views, so binding does no lookups. attachToRoot is
        // false because RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mapinit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.iv_title = view.findViewById(R.id.iv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getChannelName());
        // Both branches set the look, because a recycled holder keeps the previous row's state.
        if (list.get(position).isSelect()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.iv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.iv_title.setVisibility(View.GONE);
        }
        // The listener is replaced at every bind, so the position is the one this row was last
        // bound to. Nothing happens while no listener is set.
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
     * Null until setOnItemClickListener is called; clicks are ignored until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
