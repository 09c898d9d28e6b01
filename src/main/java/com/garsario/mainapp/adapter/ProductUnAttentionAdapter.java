/*
 * Shows a ProductTag's unfollowed tags as item_product_unattention rows of tag names. Taps send
 * the row position to the item click listener, and a caller can remove one entry by index with
 * clearData(int). addAll replaces the contents instead of appending, and every change rebinds all
 * rows through notifyDataSetChanged.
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
import com.garsario.mainapp.entity.ProductTag;

import java.util.ArrayList;
import java.util.List;

public class ProductUnAttentionAdapter extends RecyclerView.Adapter<ProductUnAttentionAdapter.ViewHolder> {
    private Context context;

    /**
     * 点击
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    /**
     * 点击
     */
    public interface OnViewClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;

    /**
     * Empty by default; the two-argument constructor replaces it with the caller's list, which
     * later calls change in place.
     */
    public List<ProductTag.UnfollowTagListBean.TagsBeanX> list = new ArrayList<>();

    public ProductUnAttentionAdapter(Context context) {
        this.context = context;
    }

    public ProductUnAttentionAdapter(Context context, List<ProductTag.UnfollowTagListBean.TagsBeanX> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Clears before copying, so the adapter ends up with exactly the given tags. Passing the
     * adapter's own list object would leave it empty, because clear runs before the copy.
     */
    public void addAll(List<ProductTag.UnfollowTagListBean.TagsBeanX> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Removes the entry at this index, throwing IndexOutOfBoundsException when it is out of range.
     * The full refresh rebinds every row, so click handlers pick up the shifted positions. For
     * example, [A,B,C] with clearData(1) becomes [A,C], and C is then bound at position 1.
     */
    public void clearData(int position){
        list.remove(position);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ProductUnAttentionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_unattention, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.item_product_unattention_tv = view.findViewById(R.id.item_product_unattention_tv);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductUnAttentionAdapter.ViewHolder holder, final int position) {
        holder.item_product_unattention_tv.setText(list.get(position).getTagName());

            // Each click reports the position from the latest bind. The listener must be set
            // before a tap and typically pairs with clearData(int) to drop the tapped tag.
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

        TextView item_product_unattention_tv;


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


}
