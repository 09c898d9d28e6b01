/*
 * Shows a list of MeetingRecentAndAfter event item detail entries as item_topic_zanzhu rows, each
 * with a title and one image loaded through Glide. The list arrives through the two-argument
 * constructor and is read by position in onBindViewHolder and getItemCount. Only the first entry
 * of each item's getEventImageDetailList is displayed.
 */
package com.garsario.mainapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class TopicZanzhuAdapter extends RecyclerView.Adapter<TopicZanzhuAdapter.ViewHolder> {

    private List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean> list;
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public TopicZanzhuAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean> item) {
        this.context = context;
        this.list = item;
    }

    public TopicZanzhuAdapter(Context context) {
        this.context = context;
    }


    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row, and caches the title and
     * image views on the holder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_zanzhu, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.iv_title = view.findViewById(R.id.iv_title);
        return holder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        viewHolder.tv_title.setText(list.get(i).getTitle());

        // Only the size of the image list is checked, so the list itself must be non-null. When it
        // has at least one entry, entry 0's file name becomes the Glide load model and later
        // entries are ignored.
        if (list.get(i).getEventImageDetailList().size() > 0) {
            // img_jiazaizhong covers loading, load failure and a null file name, so the row always
            // shows either the loaded picture or that drawable.
            Glide.with(context).load(list.get(i).getEventImageDetailList().get(0).getFileName()).apply(new RequestOptions()
                    .error(R.drawable.img_jiazaizhong)
                    .fallback(R.drawable.img_jiazaizhong)
                    .placeholder(R.drawable.img_jiazaizhong)
                    .dontAnimate()).into(viewHolder.iv_title);
        } else {//没有数据显示默认的背景
            // The drawable goes through Glide rather than being set directly. Glide's into
            // therefore also replaces any pending request on the recycled ImageView, so a slow
            // load started for an earlier row cannot overwrite this one.
            Glide.with(context).load(R.drawable.img_jiazaizhong).apply(new RequestOptions()
                    .error(R.drawable.img_jiazaizhong)
                    .fallback(R.drawable.img_jiazaizhong)
                    .placeholder(R.drawable.img_jiazaizhong)
                    .dontAnimate()).into(viewHolder.iv_title);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * A plain view cache. The constructor only hands the root view to RecyclerView.ViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    public interface OnViewClickListener {
        void onClick(int i);
    }

}
