/*
 * Renders tags as small grid cells whose text colour and background show each tag's selected flag,
 * and forwards taps to a registered item listener by position. The list is given by the
 * two-argument constructor and read directly by binding and getItemCount. No method here changes
 * the list or its selection flags. The listener's owner therefore updates the tag bean and asks
 * the adapter to rebind before the new style appears.
 */
package com.garsario.mainapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductUnattention;

import java.util.List;

public class ProductUnattentionRecyclerAdapter extends RecyclerView.Adapter<ProductUnattentionRecyclerAdapter.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_small;

        ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Assigned only by the two-argument constructor.
     */
    public List<ProductUnattention.AllTagListBean.TagsBean> list;

    public ProductUnattentionRecyclerAdapter(Context context) {
        this.context = context;
    }

    public ProductUnattentionRecyclerAdapter(Context context, List<ProductUnattention.AllTagListBean.TagsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridview_item_small_sort, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_small = view.findViewById(R.id.tv_small);

        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_small.setText(list.get(position).getTagName());
        // Both branches set colour and background, so a recycled cell that last showed a selected
        // tag is fully restyled when bound to an unselected one.
        if (list.get(position).isSelect()){
            // 选中
            viewHolder.tv_small.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
            viewHolder.tv_small.setBackground(context.getResources().getDrawable(R.drawable.product_attentionbg_3));
        }else {
            viewHolder.tv_small.setTextColor(context.getResources().getColor(R.color.t_13));
            viewHolder.tv_small.setBackground(context.getResources().getDrawable(R.drawable.product_attentionbg_2));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the index the cell was bound with, for example 0 for the first
                // tag; that index matches the list only while the caller rebinds after each
                // change.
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

    private ProductUnattentionRecyclerAdapter.OnItemClickListener listener;
    private ProductUnattentionRecyclerAdapter.OnViewClickListener listeners;

    /**
     * Must be set before cells can be tapped, since the click handler calls the listener without a
     * check.
     */
    public void setOnItemClickListener(ProductUnattentionRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(ProductUnattentionRecyclerAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
