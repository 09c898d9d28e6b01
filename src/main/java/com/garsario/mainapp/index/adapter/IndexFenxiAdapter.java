/*
 * Shows at most the first ten articles of a caller-supplied list in a RecyclerView, each row
 * giving the title and the publish date passed through DateUtil.formatDate. The adapter keeps a
 * reference to that list, not a copy, so later binds read whatever the list then holds. Row taps
 * go to the OnItemClickListener with the position captured at bind time.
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

import java.util.List;

public class IndexFenxiAdapter extends RecyclerView.Adapter<IndexFenxiAdapter.ViewHolder> {

    private Context context;
    private IndexFenxiAdapter.OnItemClickListener listener;
    private IndexFenxiAdapter.OnViewClickListener listeners;
    public List<SteelPlan2.DataBean.ArticleListBean> list;

    public IndexFenxiAdapter(Context context, List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public IndexFenxiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_productprice, which must contain views with the ids newContentTitle and
        // newsContentDate for the lookups below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_productprice, parent, false);
        final ViewHolder viewHolder = new IndexFenxiAdapter.ViewHolder(view);
        viewHolder.newContentTitle = view.findViewById(R.id.newContentTitle);
        viewHolder.newsContentDate = view.findViewById(R.id.newsContentDate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndexFenxiAdapter.ViewHolder holder, final int position) {
        //添加数据
        holder.newContentTitle.setText(list.get(position).getArticleTitle());
        holder.newsContentDate.setText(DateUtil.formatDate(list.get(position).getArticlePublishDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly with the position captured at bind time, so it
                // must be set before any row can be tapped.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // Caps the row count: a list of 15 shows 10 rows and a list of 4 shows 4, so items past
        // index 9 are never bound.
        if (list.size() > 10) {
            return 10;
        }
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        //属性
        TextView newContentTitle;
        TextView newsContentDate;


        ViewHolder(View itemView) {
            super(itemView);

        }
    }

    public void setOnItemClickListener(IndexFenxiAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(IndexFenxiAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
