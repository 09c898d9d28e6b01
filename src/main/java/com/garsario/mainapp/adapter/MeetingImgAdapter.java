/*
 * Displays event thumbnail images, one ImageView per element. onCreateViewHolder inflates
 * item_meeting_img and caches the image view. onBindViewHolder loads the element's thumbnail URL
 * into it with Glide, using a single loading drawable for the placeholder, error and null-URL
 * cases. Binding attaches no click handler.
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

public class MeetingImgAdapter extends RecyclerView.Adapter<MeetingImgAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Image entries read by getItemCount and by each bind; they must come from the two-argument
     * constructor.
     */
    private List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list;

    public MeetingImgAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingImgAdapter(Context context) {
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
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_img, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_title = (ImageView) view.findViewById(R.id.iv_title);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The same drawable is shown while loading, after a failed load and when the thumbnail URL
        // is null.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_jiazaizhong)
                .fallback(R.drawable.img_jiazaizhong)
                .placeholder(R.drawable.img_jiazaizhong);
        // Loads the thumbnail URL, not a full-size file; dontAnimate removes the transition so
        // recycled rows swap images at once.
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
