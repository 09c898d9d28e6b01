/*
 * Displays event thumbnails one ImageView per element, binding exactly as MeetingImgAdapter does
 * but inflating the item_meeting_img3 row layout. onCreateViewHolder caches the image view.
 * onBindViewHolder loads the element's thumbnail URL through Glide, with a single loading drawable
 * standing in while loading, on error and for a null URL. Binding attaches no click handler, so
 * rows do not react to taps.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class MeetingImgAdapter1 extends RecyclerView.Adapter<MeetingImgAdapter1.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Image entries read by getItemCount and by each bind; they must come from the two-argument
     * constructor.
     */
    private List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list;

    public MeetingImgAdapter1(Context context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingImgAdapter1(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_title;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_meeting_img3 is the only layout difference from the other thumbnail adapters;
        // attachToRoot is false so RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_img3, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_title = (ImageView) view.findViewById(R.id.iv_title);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The same drawable covers the loading, failed-load and null-URL cases.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_jiazaizhong)
                .fallback(R.drawable.img_jiazaizhong)
                .placeholder(R.drawable.img_jiazaizhong);
        // dontAnimate skips the transition, so a reused row shows its new thumbnail without a
        // fade.
        Glide.with(context).load(list.get(position).getThumFileName()).apply(requestOptions.dontAnimate()).into(holder.iv_title);


    }



    @Override
    public int getItemCount() {
        // The row count equals the number of image entries.
        return list.size();
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
