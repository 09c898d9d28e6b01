/*
 * Shows a growing list of news articles with their titles and publish dates. The list starts as an
 * empty ArrayList, so the one-argument constructor gives a usable adapter. Pages can then be
 * appended with addAllData or removed with clearData, and both methods refresh every row. Each row
 * is inflated from item_productprice, and a tap passes the row's position to the item click
 * listener.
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
import com.garsario.mainapp.entity.MeetingNews;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetingNewsAdapter extends RecyclerView.Adapter<MeetingNewsAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Starts as an empty ArrayList so addAllData and getItemCount work before any data arrives;
     * the two-argument constructor replaces it with the caller's list object.
     */
    public List<MeetingNews.DataBean.ArticleListBean> list = new ArrayList<>();

    public MeetingNewsAdapter(Context context) {
        this.context = context;
    }

    public MeetingNewsAdapter(Context context, List<MeetingNews.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 添加更多数据
     */
    public void addAllData(List<MeetingNews.DataBean.ArticleListBean> mList) {
        // Appends to the end of the existing list in place, which is the caller's own list object
        // when the two-argument constructor was used. notifyDataSetChanged then rebinds all rows,
        // not just the new range.
        list.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object in place and refreshes, leaving zero rows.
     */
    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_title;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view IDs come from item_productprice: newsContentDate holds the date and
        // newContentTitle holds the title.
        View view = LayoutInflater.from(context).inflate(R.layout.item_productprice, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_time = (TextView) view.findViewById(R.id.newsContentDate);
        holder.tv_title = (TextView) view.findViewById(R.id.newContentTitle);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getArticleTitle());
        // The publish date is shown through DateUtil.formatDate rather than getStringData, which
        // the booking and history rows use.
        holder.tv_time.setText(DateUtil.formatDate(list.get(position).getArticlePublishDate()));
        // The handler is rebound each time with this bind's position; after addAllData the refresh
        // rebinds existing rows, so their captured positions are set again.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        // The count reflects the in-place list, so it changes with addAllData and clearData.
        return list.size();
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
