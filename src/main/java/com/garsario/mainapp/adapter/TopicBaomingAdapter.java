/*
 * Lists event enrollees with an avatar and, depending on which values are present, either a
 * two-field row of name and company or a single line. The list is set only by the two-argument
 * constructor and read directly by binding and getItemCount. onCreateViewHolder caches the views.
 * onBindViewHolder loads the headshot with Glide, falling back to a default avatar, then switches
 * between the ll_mm row and tv_all.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MoreEnrollees;

import java.util.List;

public class TopicBaomingAdapter extends RecyclerView.Adapter<TopicBaomingAdapter.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_content,tv_all;
        ImageView iv_tpuxang;
        LinearLayout ll_mm;
        ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Assigned only by the two-argument constructor.
     */
    private List<MoreEnrollees.THJDataBean> list;

    public TopicBaomingAdapter(Context context, List<MoreEnrollees.THJDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public TopicBaomingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_baoming1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_name =  view.findViewById(R.id.tv_name);
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.iv_tpuxang =  view.findViewById(R.id.iv_tpuxang);
        holder.tv_all =  view.findViewById(R.id.tv_all);
        holder.ll_mm =  view.findViewById(R.id.ll_mm);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(context).load(list.get(position).getHeadshotUrl()).apply(new RequestOptions()
                .error(R.drawable.baoming_img_tx) //图片加载出错的时候显示的图片
                .fallback(R.drawable.baoming_img_tx) //url为空的时候显示的图片
                .placeholder(R.drawable.baoming_img_tx)//没有加载完成显示的图片
                .dontAnimate()
        ).into(viewHolder.iv_tpuxang);
        // A value counts as present when it is non-null and not ""; whitespace such as " " counts
        // as present. When both are present, ll_mm shows name and company and tv_all is hidden.
        if ((list.get(position).getName()!= null && !list.get(position).getName().equals(""))
                && (list.get(position).getEnterpriseName()!= null && !list.get(position).getEnterpriseName().equals(""))){
            viewHolder.ll_mm.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setVisibility(View.GONE);
            viewHolder.tv_name.setText(list.get(position).getName());
            viewHolder.tv_content.setText(list.get(position).getEnterpriseName());
        }else if ((list.get(position).getName()!= null && !list.get(position).getName().equals(""))) {
            viewHolder.ll_mm.setVisibility(View.GONE);
            viewHolder.tv_all.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setText(list.get(position).getName());
        }else if (list.get(position).getEnterpriseName()!= null && (!list.get(position).getEnterpriseName().equals(""))){
            viewHolder.ll_mm.setVisibility(View.GONE);
            viewHolder.tv_all.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setText(list.get(position).getEnterpriseName());
        }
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

    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
