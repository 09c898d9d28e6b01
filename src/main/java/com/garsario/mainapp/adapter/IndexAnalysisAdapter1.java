/*
 * Lists article summaries, each row showing the article title and its publish date formatted by
 * DateUtil.getStringcfoData1, and reports row taps to the listener registered with
 * setOnItemClickListener. The rows can be handed over in the constructor or filled later through
 * addAll and emptied through clear, both of which redraw every row with notifyDataSetChanged.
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
import com.garsario.mainapp.entity.ArticleSimInfo;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexAnalysisAdapter1 extends RecyclerView.Adapter<IndexAnalysisAdapter1.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so the context-only constructor can be followed by addAll; the
     * two-argument constructor replaces it with the caller's list, which addAll and clear then
     * change in place.
     */
    public List<ArticleSimInfo> list = new ArrayList<>();

    public IndexAnalysisAdapter1(Context context, List<ArticleSimInfo> list) {
        this.context = context;
        this.list = list;
    }
    public IndexAnalysisAdapter1(Context context) {
        this.context = context;
    }
    private IndexAnalysisAdapter1.OnItemClickListener listener;
    private IndexAnalysisAdapter1.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newContentTitle;
        TextView newsContentDate;
        ViewHolder(View view){
            super(view);
        }
    }

    /**
     * Appends rather than replaces, so loading more results extends the current rows; calling
     * clear first starts from an empty list.
     */
    public void addAll(List<ArticleSimInfo> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public IndexAnalysisAdapter1.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_new_content,viewGroup,false);
        IndexAnalysisAdapter1.ViewHolder holder = new IndexAnalysisAdapter1.ViewHolder(view);
        holder.newContentTitle =  view.findViewById(R.id.newContentTitle);
        holder.newsContentDate = view.findViewById(R.id.newsContentDate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndexAnalysisAdapter1.ViewHolder viewHolder, final int position) {
        viewHolder.newContentTitle.setText(list.get(position).getArticleTitle());
        viewHolder.newsContentDate.setText(DateUtil.getStringcfoData1(list.get(position).getArticlePublishDate()));
        // A new click handler is set on every bind so a recycled row reports the item it now
        // shows; the position passed on is the one captured at bind time, not a live adapter
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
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

    public void setOnItemClickListener(IndexAnalysisAdapter1.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnViewClickListener(IndexAnalysisAdapter1.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
