/*
 * Shows a list of enrollees, each with a headshot loaded by Glide plus a name and an enterprise
 * name. onBindViewHolder chooses between two layouts inside item_topic_baoming: the two-field
 * block ll_mm (tv_name and tv_content) when both strings are non-empty, or the single tv_all line
 * holding whichever one is present. Both layouts are toggled on every bind because holders are
 * recycled. The list comes in through the two-argument constructor and is read directly by
 * getItemCount and onBindViewHolder.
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

public class MoreEnrolleesAdapter extends RecyclerView.Adapter<MoreEnrolleesAdapter.ViewHolder> {


    private Context context;
    private List<MoreEnrollees.THJDataBean> list;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public MoreEnrolleesAdapter(Context context, List<MoreEnrollees.THJDataBean> list){
        this.context=context;
        this.list=list;
    }

    public MoreEnrolleesAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public MoreEnrolleesAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_baoming, viewGroup,false);
        MoreEnrolleesAdapter.ViewHolder holder=new MoreEnrolleesAdapter.ViewHolder(view);
        holder.tv_name =  view.findViewById(R.id.tv_name);
        holder.tv_content =  view.findViewById(R.id.tv_content);
        holder.iv_tpuxang =  view.findViewById(R.id.iv_tpuxang);
        holder.tv_all =  view.findViewById(R.id.tv_all);
        holder.ll_mm =  view.findViewById(R.id.ll_mm);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MoreEnrolleesAdapter.ViewHolder viewHolder, final int position) {
        // An empty name puts the enterprise name alone in tv_all; if both are empty, this branch
        // still wins and tv_all shows an empty string. The checks call equals on the getters'
        // results, so both values must be non-null.
        if(list.get(position).getName().equals("")){
            viewHolder.ll_mm.setVisibility(View.GONE);
            viewHolder.tv_all.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setText(list.get(position).getEnterpriseName());
        }else if(list.get(position).getEnterpriseName().equals("")){
            viewHolder.ll_mm.setVisibility(View.GONE);
            viewHolder.tv_all.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setText(list.get(position).getName());
        }else{
            // Both values are present, so the two-field block is shown and tv_all hidden, undoing
            // any visibility a recycled holder kept from a single-field row.
            viewHolder.ll_mm.setVisibility(View.VISIBLE);
            viewHolder.tv_all.setVisibility(View.GONE);
            viewHolder.tv_name.setText(list.get(position).getName());
            viewHolder.tv_content.setText(list.get(position).getEnterpriseName());
        }

        // The same default image serves as placeholder while loading, as fallback when the URL is
        // null, and as error image when the load fails; dontAnimate turns off Glide's fade-in.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_moren2) // 设置占位图
                .fallback(R.drawable.img_moren2)
                .error(R.drawable.img_moren2); // 设置错误图
        Glide.with(context).load(list.get(position).getHeadshotUrl()).apply(requestOptions.dontAnimate()).into(viewHolder.iv_tpuxang);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners){

        this.listeners=listeners;
    }
    public interface OnItemClickListener{
        void onClick(int position);
    }

    public interface OnViewClickListener{
        void onClick(int position);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_content;
        TextView tv_all;
        ImageView iv_tpuxang;
        LinearLayout ll_mm;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
