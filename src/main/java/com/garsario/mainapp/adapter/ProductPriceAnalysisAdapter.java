/*
 * Shows a list of articles, each row with its title and, when present, a publish date formatted by
 * DateUtil.formatDate. Pages are appended through addAll and removed with clear, both refreshing
 * the whole list. A row tap passes its bound position to the OnItemClickListener, which must be
 * set before rows can be tapped.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class ProductPriceAnalysisAdapter extends RecyclerView.Adapter<ProductPriceAnalysisAdapter.ViewHolder> {
    private Context context;//上下文
    public List<SteelPlan2.DataBean.ArticleListBean> list = new ArrayList<>();
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    //传递数据集合的构造方法

    public ProductPriceAnalysisAdapter(Context context) {
        this.context = context;
    }

    public ProductPriceAnalysisAdapter(Context context, List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 将新数据追加到列表末尾并刷新
     *
     * @param list
     */
    public void addAll(List<SteelPlan2.DataBean.ArticleListBean> list) {
        // Appends to the held list, which is the caller's own list when the two-argument
        // constructor was used, so that list grows as well.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_productprice, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.newContentTitle = (TextView) view.findViewById(R.id.newContentTitle);
        holder.newsContentDate = (TextView) view.findViewById(R.id.newsContentDate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title is always set; the date is formatted only when TextUtils.isEmpty finds it
        // neither null nor empty, so formatDate never receives an empty value.
        holder.newContentTitle.setText(list.get(position).getArticleTitle());
        //判空操作
        if (!TextUtils.isEmpty(list.get(position).getArticlePublishDate())) {
            //赋值操作
            holder.newsContentDate.setText(DateUtil.formatDate(list.get(position).getArticlePublishDate()));
        }
        //选择列表的的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind; addAll and clear rebind every row, so it
                // stays in step with the list.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newContentTitle;
        TextView newsContentDate;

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
