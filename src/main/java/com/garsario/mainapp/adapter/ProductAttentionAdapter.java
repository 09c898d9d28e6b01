/*
 * Lists followed-product tags as single-text rows and routes each tap to one of two callbacks
 * depending on the mode. When isShow is false a tap goes to the OnItemClickListener; when it is
 * true, to the OnViewClickListener. notifyData replaces the tag list and setShow flips the mode,
 * each followed by a full refresh. getItemCount treats a missing list as empty, so the
 * one-argument constructor shows nothing until notifyData supplies a list.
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
import com.garsario.mainapp.index.enty.FollowProduct;

import java.util.List;

public class ProductAttentionAdapter extends RecyclerView.Adapter<ProductAttentionAdapter.ViewHolder> {

    public List<FollowProduct.TagListBean> list;
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * The mode flag is read when a tap happens, not at bind time, so a direct write changes the
     * routing for rows already on screen.
     */
    public boolean isShow = false;


    public ProductAttentionAdapter(Context context){
        this.context=context;
    }
    public ProductAttentionAdapter(Context context, List<FollowProduct.TagListBean> list){
        this.context=context;
        this.list=list;
    }

    public void notifyData(List<FollowProduct.TagListBean> list) {
        // Replaces the reference, so later changes to the caller's list show after the next
        // refresh.
        this.list = list;
        notifyDataSetChanged();
    }


    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductAttentionAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_unattention, viewGroup,false);
        ProductAttentionAdapter.ViewHolder holder=new ProductAttentionAdapter.ViewHolder(view);
        holder.productAttentionName =  view.findViewById(R.id.item_product_unattention_tv);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductAttentionAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.productAttentionName.setText(list.get(position).getTagName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whichever callback the current mode selects must be set; the other may stay
                // null.
                if (isShow){
                    listeners.onClick(position);
                }else{
                    listener.onClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners){

        this.listeners=listeners;
    }
    public interface OnItemClickListener{
        void onClick(int position);
    }

    public interface OnViewClickListener{
        void onClick(int position);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView productAttentionName;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
