/*
 * Shows past meetings as rows with a cover image, title, and labelled time and place, and forwards
 * taps by position to an OnItemClickListener. The adapter owns a growable list: addAll appends to
 * it and clear empties it, each followed by a full refresh. The two-argument constructor swaps in
 * the caller's list instead, so addAll and clear then modify that same list object.
 */
package com.garsario.mainapp.adapter;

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
import com.garsario.mainapp.entity.Meeting;

import java.util.ArrayList;
import java.util.List;

public class PreivoussessionAdapter extends RecyclerView.Adapter<PreivoussessionAdapter.ViewHolder> {

    /**
     * Starts empty, so with the one-argument constructor getItemCount is 0 until addAll is called.
     */
    public List<Meeting.THJDataBean> list=new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public PreivoussessionAdapter(Context context){
        this.context=context;
    }
    public void addAll(List<Meeting.THJDataBean> list) {
        // Appends without removing duplicates, so adding the same batch twice shows its rows
        // twice.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }
    public PreivoussessionAdapter(Context context, List<Meeting.THJDataBean> list){
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_previoussession, viewGroup,false);
        ViewHolder holder=new ViewHolder(view);
        holder.iv_meeting =  view.findViewById(R.id.iv_meeting);
        holder.tv_title =  view.findViewById(R.id.tv_title);
        holder.tv_time =  view.findViewById(R.id.tv_time);
        holder.tv_adress =  view.findViewById(R.id.tv_adress);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // Time and place are shown behind fixed Chinese labels meaning "meeting time" and "meeting
        // place".
        viewHolder.tv_time.setText("会议时间：" + list.get(position).getMeetingTime());
        viewHolder.tv_adress.setText("会议地点：" + list.get(position).getAddress());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_moren2) // 设置占位图
                .fallback(R.drawable.img_moren2)
                .error(R.drawable.img_moren2); // 设置错误图
        // The cover image uses img_moren2 as placeholder, as fallback for a null source and as
        // error image, with fade-in turned off.
        Glide.with(context).load(list.get(position).getImgSrc()).apply(requestOptions.dontAnimate()).into(viewHolder.iv_meeting);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position from bind time; the listener must already be set, because
                // there is no null check.
                listener.onClick(position);
            }
        });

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

        TextView tv_title;
        TextView tv_time;
        TextView tv_adress;
        ImageView iv_meeting;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
