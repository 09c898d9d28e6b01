/*
 * Renders event item menu titles, showing each entry's event item name. A selected entry gets
 * colour t_10 and its v_follow indicator, while others get t_13 with the indicator hidden. A row
 * click hands the position and that row's title view to the item click listener, which must be set
 * before rows are clicked; selection flags are changed only by the caller, which then needs to
 * refresh the adapter. There is no default list, so one must be given through the two-argument
 * constructor or the public field before the RecyclerView counts items.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.PhotoWall;

import java.util.List;

public class MeetingPhotoWallTitleAdapter extends RecyclerView.Adapter<MeetingPhotoWallTitleAdapter.ViewHolder> {

    private Context context;
    public List<PhotoWall.THJDataBean.EventItemMenuListBean>list;

    public MeetingPhotoWallTitleAdapter(Context context, List<PhotoWall.THJDataBean.EventItemMenuListBean>list) {

        this.context = context;
        this.list = list;
    }

    /**
     * Leaves list null; assign the public list field before the adapter is attached.
     */
    public MeetingPhotoWallTitleAdapter(Context context) {
        this.context = context;

    }
    private MeetingPhotoWallTitleAdapter.OnItemClickListener listener;

    //提供set方法
    public void setOnItemClickListener(MeetingPhotoWallTitleAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    private MeetingPhotoWallTitleAdapter.OnViewClickListener listeners;

    //提供set方法
    public void setOnViewClickListener(MeetingPhotoWallTitleAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.follow_title, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.tv_title=(TextView) v.findViewById(R.id.title);
        viewHolder.view=v.findViewById(R.id.v_follow);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //绑定数据

       holder.tv_title.setText(list.get(position).getEventItemName());



        // Both branches set colour and indicator visibility, since a recycled holder otherwise
        // keeps the last row's state.
        if (list.get(position).isSelect()){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_10));
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.view.setVisibility(View.GONE);
        }



       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               listener.onClick(position,holder.tv_title);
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
        /**
         * textView is the clicked row's title view, so the listener can restyle it without looking
         * it up.
         */
        void onClick(int position,TextView textView);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    //viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        View view;
        ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
