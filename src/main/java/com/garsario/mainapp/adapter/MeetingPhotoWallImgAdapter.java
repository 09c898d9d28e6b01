/*
 * Shows thumbnails loaded with Glide from each entry's thumbnail path, each with a checkbox shown
 * or hidden for all rows by the public isSelect flag and checked according to the entry's own
 * isSelect. Clicking the checkbox sends the row position to the item click listener, and clicking
 * the rest of the row sends it to the view click listener; both must be set before a bound row can
 * be clicked. addAll appends entries and clear empties them, each followed by a full
 * notifyDataSetChanged.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.PhotoWallImg;

import java.util.ArrayList;
import java.util.List;

public class MeetingPhotoWallImgAdapter extends RecyclerView.Adapter<MeetingPhotoWallImgAdapter.ViewHolder> {
private Context context;
public List<PhotoWallImg.THJDataBean.DataBean> list=new ArrayList<>();


    public MeetingPhotoWallImgAdapter(Context context) {
        this.context = context;
    }
    /**
     * Uses the passed list as the backing list, so addAll and clear modify the caller's list as
     * well.
     */
    public MeetingPhotoWallImgAdapter(Context context, List<PhotoWallImg.THJDataBean.DataBean> list) {

        this.context = context;
        this.list = list;
    }

    public void addAll(List<PhotoWallImg.THJDataBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    private MeetingPhotoWallImgAdapter.OnItemClickListener listener;

    //提供set方法
    public void setOnItemClickListener(MeetingPhotoWallImgAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    private MeetingPhotoWallImgAdapter.OnViewClickListener listeners;

    //提供set方法
    public void setOnViewClickListener(MeetingPhotoWallImgAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }
    @Override
    public MeetingPhotoWallImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_meeting_img2, parent, false);
        //实例化viewholder
        MeetingPhotoWallImgAdapter.ViewHolder viewHolder = new MeetingPhotoWallImgAdapter.ViewHolder(v);
        viewHolder.iv_title=(ImageView) v.findViewById(R.id.iv_title);
        viewHolder.cb_photowall=(CheckBox)v.findViewById(R.id.cb_photowall);
        return viewHolder;
    }



/**
 * Turns checkbox display on or off for all rows at once; the caller must refresh the adapter after
 * changing it, since assigning the field rebinds nothing.
 */
public boolean isSelect=false;

    @Override
    public void onBindViewHolder(MeetingPhotoWallImgAdapter.ViewHolder holder, final int position) {
        //绑定数据


       if (isSelect){
           holder.cb_photowall.setVisibility(View.VISIBLE);
       }else {
           holder.cb_photowall.setVisibility(View.GONE);
       }
        // The entry's flag is reapplied on every bind, so a click only sticks if the listener
        // updates the entry before the next rebind.
        holder.cb_photowall.setChecked(list.get(position).isSelect());
        // The thumbnail path is the Glide model; a null path shows the fallback, a failed load
        // shows the error image, and the placeholder shows until loading finishes.
        Glide.with(context)
                .load(list.get(position).getThumbnailPath())
                .apply(new RequestOptions().error(R.drawable.img_jiazaizhong).fallback(R.drawable.img_jiazaizhong).placeholder(R.drawable.img_jiazaizhong).dontAnimate())
                .into(holder.iv_title);

        holder.cb_photowall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listeners.onClick(position);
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
ImageView iv_title;
CheckBox cb_photowall;
        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
