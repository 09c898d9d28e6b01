/*
 * Shows a list of tag entries as rows of names, each with a delete icon that setShow makes visible
 * or gone for every row at once. Callers fill it with addAll (copies into the held list),
 * notifyData (swaps in the caller's list) or clearData, and each of these calls
 * notifyDataSetChanged so all rows rebind. Taps are routed by isShow: in edit mode both the icon
 * and the row report to the OnViewClickListener, otherwise a row tap goes to the
 * OnItemClickListener. Both listeners are called directly, so both must be set before rows can be
 * tapped.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.FollowProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductAttentionSAdapter extends RecyclerView.Adapter<ProductAttentionSAdapter.ViewHolder> {
    private Context context;//上下文

    public List<FollowProduct.TagListBean> list = new ArrayList<>();
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    public boolean isShow = false;
    //传递数据集合的构造方法


    public ProductAttentionSAdapter(Context context) {
        this.context = context;
    }

    public ProductAttentionSAdapter(Context context, List<FollowProduct.TagListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 用新数据替换当前数据并刷新列表
     *
     * @param list
     */
    public void addAll(List<FollowProduct.TagListBean> list) {
        // Clears and then copies in, so the held list object is kept; if notifyData has already
        // swapped in a caller's list, that caller's list is the one cleared and refilled.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 刷新列表
     *
     * @param list
     */
    public void notifyData(List<FollowProduct.TagListBean> list) {
        // Keeps a reference rather than a copy, so changes the caller later makes to this list
        // show up here after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each delete icon picks up the new visibility.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_attention, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.productAttentionName = (TextView) view.findViewById(R.id.item_product_attention_tv);
        holder.iv_title = view.findViewById(R.id.item_product_attention_delet);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.productAttentionName.setText(list.get(position).getTagName());
        // GONE is used rather than INVISIBLE, so a hidden icon takes no space in the row.
        if (isShow) {
            holder.iv_title.setVisibility(View.VISIBLE);
        } else {
            holder.iv_title.setVisibility(View.GONE);
        }
        /*
            删除图标的点击事件
         */
        holder.iv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound; every data change here
                // calls notifyDataSetChanged, which rebinds rows and refreshes it.
                listeners.onClick(position);
            }
        });
        /*
            选择列表的的点击事件
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap anywhere on the row acts the same as a tap on its delete
                // icon.
                if (isShow) {
                    listeners.onClick(position);
                } else {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productAttentionName;
        ImageView iv_title;

        ViewHolder(View view) {
            super(view);
        }
    }

    //定义接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    //用于外部调用监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //用于外部调用监听器的方法
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }


}
