/*
 * Feeds a RecyclerView with article rows, each showing the title and the publish date passed
 * through DateUtil.formatDate. Rows come from one list, either supplied by the caller or started
 * empty, and addAll and clear change that list and then refresh every row. A tap on a row is
 * handed to the OnItemClickListener as the position the row had when it was bound.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场分析
 */

public class IndexAnalysisAdapter extends RecyclerView.Adapter<IndexAnalysisAdapter.ViewHolder> {

    private Context context;
    private IndexAnalysisAdapter.OnItemClickListener listener;
    private IndexAnalysisAdapter.OnViewClickListener listeners;
    /**
     * Starts empty so the context-only constructor can go straight to addAll and clear. The
     * two-argument constructor swaps in the caller's list, and later addAll and clear calls change
     * that list in place.
     */
    public List<SteelPlan2.DataBean.ArticleListBean> list = new ArrayList<>();

    public IndexAnalysisAdapter(Context context, List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }

    public IndexAnalysisAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<SteelPlan2.DataBean.ArticleListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IndexAnalysisAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_new_content, parent, false);
        final IndexAnalysisAdapter.ViewHolder viewHolder = new IndexAnalysisAdapter.ViewHolder(view);
        viewHolder.newContentTitle = view.findViewById(R.id.newContentTitle);
        viewHolder.newsContentDate = view.findViewById(R.id.newsContentDate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndexAnalysisAdapter.ViewHolder holder, final int position) {
        // Holders are recycled, so each bind overwrites both texts with those of the item at
        // position.
        holder.newContentTitle.setText(list.get(position).getArticleTitle());
        holder.newsContentDate.setText(DateUtil.formatDate(list.get(position).getArticlePublishDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The listener is called directly, so
                // setOnItemClickListener has to be called before any row is tapped.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two TextViews looked up once in onCreateViewHolder, so binding does no view
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newContentTitle;
        TextView newsContentDate;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(IndexAnalysisAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(IndexAnalysisAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
