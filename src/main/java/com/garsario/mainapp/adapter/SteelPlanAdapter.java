/*
 * Lists articles from SteelPlan1 as rows showing title and formatted publish date, and passes a
 * tapped row's index to a registered item listener. The list begins empty, grows through addAll,
 * which appends, and is emptied by clear; both end with notifyDataSetChanged. onCreateViewHolder
 * inflates the item_productprice layout and caches its two text views, which onBindViewHolder
 * fills.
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
import com.garsario.mainapp.entity.SteelPlan1;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SteelPlanAdapter extends RecyclerView.Adapter<SteelPlanAdapter.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newContentTitle;
        TextView newsContentDate;
        ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Public and mutable; code that changes it directly, rather than through addAll or clear, must
     * notify the adapter itself.
     */
    public List<SteelPlan1.DataBean.ArticleListBean> list = new ArrayList<>();

    public SteelPlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the given articles after those already held; for example, 10 held plus 10 given gives
     * 20 rows.
     */
    public void addAll(List<SteelPlan1.DataBean.ArticleListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_productprice, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.newContentTitle = view.findViewById(R.id.newContentTitle);
        holder.newsContentDate = view.findViewById(R.id.newsContentDate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.newContentTitle.setText(list.get(position).getArticleTitle());
        viewHolder.newsContentDate.setText(DateUtil.formatDate(list.get(position).getArticlePublishDate()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured at bind time, which addAll and clear keep current by
                // rebinding all rows.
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

    private SteelPlanAdapter.OnItemClickListener listener;
    private SteelPlanAdapter.OnViewClickListener listeners;

    /**
     * Needed before any row is tapped, since the click handler calls it without a null check.
     */
    public void setOnItemClickListener(SteelPlanAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(SteelPlanAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
