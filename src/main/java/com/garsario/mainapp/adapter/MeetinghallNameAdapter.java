/*
 * Lists halls, each row showing the hall name and the schedule date passed through
 * DateUtil.getStringData. Selected rows use top_bar_bg for both texts and show img_gou, while
 * others use t_13 and hide it. Rows come from list, appended by addAll and emptied by clear, each
 * followed by notifyDataSetChanged. A row click reports its position to the item click listener,
 * which must be set before rows are clicked; changing which hall is selected is left to the
 * caller.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ConferenceDetail;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetinghallNameAdapter extends RecyclerView.Adapter<MeetinghallNameAdapter.ViewHolder> {
private Context context;
public List<ConferenceDetail.HallInfoBean> list=new ArrayList<>();


    /**
     * Appends to the current rows; call clear first to replace them.
     */
    public void addAll(List<ConferenceDetail.HallInfoBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    public MeetinghallNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as the backing list, so addAll and clear also modify it.
     */
    public MeetinghallNameAdapter(Context context,List<ConferenceDetail.HallInfoBean> list ) {
        this.context = context;
        this.list = list;
    }
    private MeetinghallNameAdapter.OnItemClickListener listener;

    //提供set方法
    public void setOnItemClickListener(MeetinghallNameAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    private MeetinghallNameAdapter.OnViewClickListener listeners;

    //提供set方法
    public void setOnViewClickListener(MeetinghallNameAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
    @Override
    public MeetinghallNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_meeting_hall, parent, false);
        //实例化viewholder
        MeetinghallNameAdapter.ViewHolder viewHolder = new MeetinghallNameAdapter.ViewHolder(v);
        // Views are looked up once per inflated row and reused on every rebind.
        viewHolder. tv_hallname=(TextView) v.findViewById(R.id.tv_hallname);
        viewHolder.tv_halltime=(TextView) v.findViewById(R.id.tv_halltime);
        viewHolder.img_gou=(ImageView)v.findViewById(R.id.img_gou);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(MeetinghallNameAdapter.ViewHolder holder, final int position) {
        //绑定数据

        holder.tv_hallname.setText(list.get(position).getHallName());
        // The date shown is whatever DateUtil.getStringData returns for getScheduleDate; this
        // adapter does no formatting of its own.
        holder.tv_halltime.setText(DateUtil.getStringData(list.get(position).getScheduleDate()));

        // Both branches set both text colours and the img_gou visibility because recycled holders
        // keep the previous row's state.
        if (list.get(position).isSelect()){
            holder.tv_hallname.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.tv_halltime.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.img_gou.setVisibility(View.VISIBLE);
        }else {
            holder.tv_hallname.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.tv_halltime.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.img_gou.setVisibility(View.GONE);
        }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the position captured at this bind.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        //返回list的长度
        return list.size();
    }



    //点击事件
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    //viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder {
/**
 * Assigned by onCreateViewHolder right after construction.
 */
TextView tv_hallname;
TextView tv_halltime;
        ImageView img_gou;
        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
