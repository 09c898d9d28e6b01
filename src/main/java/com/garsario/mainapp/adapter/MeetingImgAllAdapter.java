/*
 * Displays every event thumbnail using the item_meeting_img1 row layout and makes each one
 * tappable. onCreateViewHolder caches the row's ImageView. onBindViewHolder loads the element's
 * thumbnail URL with Glide, using a loading drawable for the placeholder, error and null-URL
 * cases. It then attaches a click handler that reports the row's position to the registered item
 * click listener. That listener therefore needs to be set before any row is tapped.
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

public class MeetingImgAllAdapter extends RecyclerView.Adapter<MeetingImgAllAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Image entries read by getItemCount and by each bind; they must come from the two-argument
     * constructor.
     */
    private List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list;

    public MeetingImgAllAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean.EventImageDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingImgAllAdapter(Context context) {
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
        // Inflates item_meeting_img1 with attachToRoot false, so RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_img1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_title = (ImageView) view.findViewById(R.id.iv_title);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The same drawable is shown while loading, on error and when the URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_jiazaizhong)
                .fallback(R.drawable.img_jiazaizhong)
                .placeholder(R.drawable.img_jiazaizhong);
        // dontAnimate lets recycled rows swap thumbnails without a fade.
        Glide.with(context).load(list.get(position).getThumFileName()).apply(requestOptions.dontAnimate()).into(holder.iv_title);

        // The handler is replaced on every bind and captures this bind's position, which becomes
        // the index given to listener.onClick.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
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
