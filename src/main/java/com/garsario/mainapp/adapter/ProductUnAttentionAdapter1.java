/*
 * Shows a list of sub-channel entries as single text rows and reports a tapped row's index to a
 * registered item listener. The backing list is a public field that the constructors assign and
 * that addAll and both clearData overloads replace or change. addAll and both clearData overloads
 * end with notifyDataSetChanged, so visible rows rebind and the index captured by each click
 * handler stays current. onCreateViewHolder inflates a row once and caches its text view in the
 * holder, and onBindViewHolder fills it from the channel name.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.UpMenu;

import java.util.ArrayList;
import java.util.List;

public class ProductUnAttentionAdapter1 extends RecyclerView.Adapter<ProductUnAttentionAdapter1.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_product_unattention_tv;

        ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Starts as an empty list, so the one-argument constructor leaves an adapter with zero rows;
     * the two-argument constructor swaps in the caller's list object by reference.
     */
    public List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> list = new ArrayList<>();

    public ProductUnAttentionAdapter1(Context context) {
        this.context = context;
    }

    public ProductUnAttentionAdapter1(Context context, List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Clears the held list, then adopts the caller's list as the backing list. Passing in the list
     * already held keeps its contents.
     */
    public void addAll(List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> list) {
        // Emptying the old list before replacing it also empties it for any other code holding
        // that object, such as the list given to the two-argument constructor.
        if (this.list != list) {
            this.list.clear();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at position and shifts later entries down by one; a position outside 0 to
     * size-1 makes List.remove throw IndexOutOfBoundsException.
     */
    public void clearData(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_unattention, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.item_product_unattention_tv = view.findViewById(R.id.item_product_unattention_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The position is captured when the row binds; every mutator rebinds the rows, so a tap on
        // the third row passes 2 to the listener.
        viewHolder.item_product_unattention_tv.setText(list.get(position).getChannelName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    // 点击事件监听相关代码
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    private ProductUnAttentionAdapter1.OnItemClickListener listener;
    private ProductUnAttentionAdapter1.OnViewClickListener listeners;

    /**
     * Set this before rows can be tapped, because each row's click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(ProductUnAttentionAdapter1.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(ProductUnAttentionAdapter1.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
