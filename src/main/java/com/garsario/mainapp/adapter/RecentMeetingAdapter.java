/*
 * Shows upcoming meetings as cards with title, image, address, meeting time and a live countdown
 * to the start. Taps on the enrol button and on the card go to two separate listeners. Data
 * arrives through addAllData, which appends, and clearData, which empties; both rebind all cards.
 * Each holder owns at most one CountDownTimer: binding cancels the holder's previous timer before
 * starting a new one, and onViewRecycled cancels it when the card leaves use, so a reused card
 * does not show another meeting's countdown.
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
import com.garsario.mainapp.entity.Meeting;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentMeetingAdapter extends RecyclerView.Adapter<RecentMeetingAdapter.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView topic_times;

        TextView topic_adress;
        TextView tv_time;
        TextView tv_enroll;
        ImageView iv_recrnt;
        /**
         * The countdown currently writing into tv_time; null until the holder's first bind.
         */
        CountDownTimer timer;
        ViewHolder(View v) {
            super(v);
        }
    }
    public List<Meeting.THJDataBean> list = new ArrayList<>();

    public RecentMeetingAdapter(Context context) {
        this.context = context;
    }

    public void addAllData(List<Meeting.THJDataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recntmeeting, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.topic_times = view.findViewById(R.id.topic_times);
        holder.topic_adress = view.findViewById(R.id.topic_adress);
        holder.tv_time = view.findViewById(R.id.tv_time);
        holder.tv_enroll = view.findViewById(R.id.tv_enroll);
        holder.iv_recrnt = view.findViewById(R.id.iv_recrnt);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        Glide.with(context).load(list.get(position).getPCImgSrc()).apply(new RequestOptions()
                .error(R.drawable.img_moren1) //图片加载出错的时候显示的图片
                .fallback(R.drawable.img_moren1) //url为空的时候显示的图片
                .placeholder(R.drawable.img_moren1)//没有加载完成显示的图片
                .dontAnimate()
        ).into(viewHolder.iv_recrnt);
        viewHolder.topic_adress.setText(list.get(position).getAddress());
        viewHolder.topic_times.setText(list.get(position).getMeetingTime());
        long currentTime = System.currentTimeMillis();
        // The begin time is parsed with the pattern yyyy-MM-dd HH:mm:ss and compared with the
        // device clock. A start that has already passed gives zero or a negative duration, and
        // CountDownTimer then calls onFinish at once.
        long t3 = DateUtil.getStringToDate(list.get(position).getBeginTimeStr(), "yyyy-MM-dd HH:mm:ss") - currentTime;//距开始的剩余毫秒数

        // Cancel first: the holder may still carry a running timer from an earlier position, which
        // would otherwise keep writing its countdown into this card's tv_time.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
        // Ticks once per second until the begin time is reached.
        CountDownTimer timer = new CountDownTimer(t3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds without zero
                // padding. For 90,061,000 ms that is 90,061 s, 1,501 min and 25 h, giving 25/24 =
                // 1 day, 25%24 = 1 hour, 1,501%60 = 1 minute and 90,061%60 = 1 second.
                viewHolder.tv_time.setText("剩余"+(millisUntilFinished/1000/60/60)/24+"天" + (millisUntilFinished/1000/60/60)%24+"时"+(millisUntilFinished/1000/60)%60+"分" + (millisUntilFinished/1000)%60+"秒");
            }

            @Override
            public void onFinish() {
                viewHolder.tv_time.setText("剩余00天00时00分00秒");
            }
        };
        timer.start();
        // Kept on the holder so the next bind or onViewRecycled can cancel it.
        viewHolder.timer = timer;
        viewHolder.tv_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the enrol text go to the item listener; taps elsewhere on the card go to
                // the view listener below.
                listener.onClick(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeners.onClick(position);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder viewHolder) {
        // Stops the countdown when the card is recycled, so no timer outlives its binding.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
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

    /**
     * The enrol-button listener; both listeners must be set before cards can be tapped, since the
     * handlers call them directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
