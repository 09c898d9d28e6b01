/*
 * Shows a list of article entries as rows with a title and a formatted publish date, with no limit
 * on how many rows are shown. Data enters through addAll, which appends and logs the new size, or
 * clear, and both refresh the whole list. Tapping a row passes its bound position to the item
 * click listener, which callers set through setOnItemClickListener before rows are clicked. The
 * view-click listener setter only stores its argument and nothing in this adapter calls it.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeHotAnalysisAdapter  extends RecyclerView.Adapter<HomeHotAnalysisAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty by default; the two-argument constructor swaps in the caller's list, so addAll and
     * clear then act on that same list object.
     */
    public List<SteelPlan2.DataBean.ArticleListBean> list = new ArrayList<>();
    public HomeHotAnalysisAdapter(Context context) {
        this.context = context;
    }
    public HomeHotAnalysisAdapter(Context context, List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void addAll(List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.list.addAll(list);
        // Logs the total size after appending, not the size of the batch just added.
        Log.e("热点推荐", "onSuccess: "+this.list.size() );
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public HomeHotAnalysisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_new_content,parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.newContentTitle=(TextView)view.findViewById(R.id.newContentTitle);
        holder.newsContentDate=(TextView)view.findViewById(R.id.newsContentDate);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newsContentDate,newContentTitle;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(final HomeHotAnalysisAdapter.ViewHolder holder, final int position) {
        holder.newContentTitle.setText(list.get(position).getArticleTitle());
        holder.newsContentDate.setText(DateUtil.formatDate( list.get(position).getArticlePublishDate()));
        // Removes compound drawables from the date view so reused rows show no leftover icon.
        holder.newsContentDate.setCompoundDrawables( null,null, null,null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the position this row had when it was bound.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every entry gets a row, unlike the adapter that caps its count at five.
        return list.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
