/*
 * Lists meetings as cards with a cover image, title, meeting time and address, the last two behind
 * fixed text labels. Cover images load through Glide with a default drawable shown while loading,
 * on failure and when the URL is null. A tap on the card goes to the item listener and a tap on
 * the meeting_baoming view goes to the view listener, each with the row position captured at bind
 * time.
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

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.ViewHolder> {

    private Context context;
    public List<Meeting.THJDataBean> list;

    public MeetingAdapter(Context context,List<Meeting.THJDataBean> list) {
        this.context = context;
        this.list = list;
    }
    public MeetingAdapter(Context context) {
        this.context = context;
    }
    private MeetingAdapter.OnItemClickListener listener;
    private MeetingAdapter.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_meeting;
        TextView tv_title,tv_time,tv_adress,meeting_baoming;
        ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public MeetingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_content,viewGroup,false);
        MeetingAdapter.ViewHolder holder = new MeetingAdapter.ViewHolder(view);
        holder.iv_meeting = view.findViewById(R.id.iv_meeting);
        holder.tv_title =  view.findViewById(R.id.tv_title);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_adress = view.findViewById(R.id.tv_adress);
        holder.meeting_baoming = view.findViewById(R.id.meeting_baoming);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        viewHolder.tv_time.setText("会议时间："+list.get(position).getMeetingTime());
        viewHolder.tv_adress.setText("会议地点："+list.get(position).getAddress());
        // img_moren2 serves as placeholder while loading, as error image on failure and as
        // fallback for a null URL, and dontAnimate shows the result without a transition; loading
        // into the same ImageView also cancels any request a recycled holder still had running for
        // it, so an old cover cannot land on the new row.
        Glide.with(context)
                .load(list.get(position).getImgSrc())
                .apply(new RequestOptions().error(R.drawable.img_moren2).fallback(R.drawable.img_moren2).placeholder(R.drawable.img_moren2).dontAnimate())
                .into(viewHolder.iv_meeting);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

        // meeting_baoming handles its own taps, so they reach the view listener and not the card's
        // item listener.
        viewHolder.meeting_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listeners.onClick(position);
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
    public void setOnItemClickListener(MeetingAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
    public void setOnViewClickListener(MeetingAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
