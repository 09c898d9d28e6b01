/*
 * Lists the meetings linked to the attendee, showing name, cover image, location, date range and a
 * live countdown in each row. onBindViewHolder parses the begin date. If the begin date lies
 * ahead, the row counts down to the start and shows the icon_jjks badge; otherwise it counts down
 * to the end and shows icon_zzjx. Each holder owns one CountDownTimer, cancelled on rebind and in
 * onViewRecycled, so the previous timer stops before a new one is stored. Taps are forwarded by
 * position to the listener set with setOnItemClickListener.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.garsario.mainapp.entity.MeetingHistory;
import com.garsario.mainapp.tools.DateUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class NowMeetingAdapter extends RecyclerView.Adapter<NowMeetingAdapter.ViewHolder> {

    public List<MeetingHistory.CurrentAttendeeMeetingList> list;
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public NowMeetingAdapter(Context context, List<MeetingHistory.CurrentAttendeeMeetingList> list){
        this.context=context;
        this.list=list;
    }
    public NowMeetingAdapter(Context context){
        this.context=context;
    }


    @NonNull
    @Override
    public NowMeetingAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetinh_now, viewGroup,false);
        NowMeetingAdapter.ViewHolder holder=new NowMeetingAdapter.ViewHolder(view);
        holder.tv_title =  view.findViewById(R.id.tv_title);
        holder.topic_times =  view.findViewById(R.id.topic_times);
        holder.topic_adress =  view.findViewById(R.id.topic_adress);
        holder.tv_time =  view.findViewById(R.id.tv_time);
        holder.iv_recrnt = (ImageView) view.findViewById(R.id.iv_recrnt);
        holder.iv_button = (ImageView) view.findViewById(R.id.iv_button);
        holder.view =  view.findViewById(R.id.view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NowMeetingAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getMeetingName());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_moren1) // 设置占位图
                .fallback(R.drawable.img_moren1)
                .error(R.drawable.img_moren1); // 设置错误图
        // The cover image comes from the entry's extra info; placeholder, fallback and error all
        // use img_moren1.
        Glide.with(context).load(list.get(position).getExtraInfo().getAssistantTitleImg()).apply(requestOptions.dontAnimate()).into(viewHolder.iv_recrnt);
        // The location reads country·city, joined with a middle dot.
        viewHolder.topic_adress.setText(list.get(position).getMeetingCountry()+"·"+list.get(position).getMeetingCity());
        viewHolder.topic_times.setText(DateUtil.getStringData(list.get(position).getMeetingBeginDate())+"-"+ DateUtil.getStringData(list.get(position).getMeetingEndDate()));

        // A single timestamp is used both for the remaining time and for the before/after-start
        // test, so the chosen branch and its countdown agree.
        long currentTime = System.currentTimeMillis();
        // 距开始的剩余毫秒数
        long acreagecommds = (DateUtil.getStringToDate(list.get(position).getMeetingBeginDate().replace("T", " "),"yyyy-MM-dd HH:mm:ss"))-currentTime;

        // A recycled holder stops the timer of the meeting it showed before.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
        // Dates arrive with a 'T' between date and time. Replacing it with a space lets the
        // "yyyy-MM-dd HH:mm:ss" pattern parse them, and the result is compared with the current
        // time in milliseconds.
        if((DateUtil.getStringToDate(list.get(position).getMeetingBeginDate().replace("T", " "),"yyyy-MM-dd HH:mm:ss"))>currentTime){
            viewHolder.timer = new CountDownTimer(acreagecommds, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Worked example: 93,784,000 ms left gives 93784 s, 1563 min and 26 h, shown
                    // as 1 day, 2 h, 3 min and 4 s. The fields are not zero-padded, unlike the
                    // onFinish text.
                    long second = millisUntilFinished / 1000;
                    long minute = second / 60;
                    long hour = minute /60;
                    viewHolder.tv_time.setText("剩余"+hour/24+"天"+hour%24+"时"+minute%60+"分"+second%60+"秒");
                }
                @Override
                public void onFinish() {
                    viewHolder.tv_time.setText("剩余00天00时00分00秒");
                }
            }.start();

            viewHolder.iv_button.setImageResource(R.drawable.icon_jjks); //即将开始
        }else{        // 距结束的剩余毫秒数
            // The meeting has already started, so the countdown target becomes the end date,
            // parsed the same way.
            long acreagecomm = (DateUtil.getStringToDate(list.get(position).getMeetingEndDate().replace("T", " "),"yyyy-MM-dd HH:mm:ss"))-currentTime;
            viewHolder.timer = new CountDownTimer(acreagecomm, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    long minute = second / 60;
                    long hour = minute /60;
                    viewHolder.tv_time.setText("剩余"+hour/24+"天"+hour%24+"时"+minute%60+"分"+second%60+"秒");
                }
                @Override
                public void onFinish() {
                    viewHolder.tv_time.setText("剩余00天00时00分00秒");
                }
            }.start();

            viewHolder.iv_button.setImageResource(R.drawable.icon_zzjx);  //正在进行
        }

        // Only the first row shows the "view" element and every other row hides it. Both states
        // must be set because holders are recycled.
        if (position == 0) {
            viewHolder.view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, and a listener must be
                // registered before any tap.
                listener.onClick(position);
            }
        });

        HashMap map = new HashMap();
        Set set = map.keySet() ;
        Collection values = map.values();
    }

    @Override
    public void onViewRecycled(@NonNull NowMeetingAdapter.ViewHolder viewHolder) {
        // Stops the countdown when the row goes back to the pool, so it no longer writes to a view
        // that may be rebound to another meeting.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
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
        TextView topic_times;
        TextView topic_adress;
        TextView tv_time;
        ImageView iv_recrnt;
        ImageView iv_button;
        View view;
        /**
         * The timer currently driving tv_time, kept on the holder so that rebinding and recycling
         * can cancel it.
         */
        CountDownTimer timer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
