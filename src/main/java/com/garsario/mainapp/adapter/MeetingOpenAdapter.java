/*
 * Shows open meetings, each row pairing a name with an image. onCreateViewHolder inflates
 * item_meetingopen and caches the title and image views. onBindViewHolder sets the name, loads the
 * image URL through Glide with a default drawable, and attaches a click handler that passes the
 * row's position to the item click listener. The list is a public field that callers can read by
 * that position.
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
import com.garsario.mainapp.entity.MeetingOpen;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeetingOpenAdapter extends RecyclerView.Adapter<MeetingOpenAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Public list of meetings, read by getItemCount and by each bind.
     */
    public  List<MeetingOpen> list;

    public MeetingOpenAdapter(Context context, List<MeetingOpen> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingOpenAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_meeting;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetingopen, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Both views are looked up once per holder and reused on rebinding.
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.iv_meeting = (ImageView) view.findViewById(R.id.iv_meeting);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getName());

        // img_moren2 is shown while loading, after a failed load and when the image URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_moren2)
                .fallback(R.drawable.img_moren2)
                .placeholder(R.drawable.img_moren2);
        // dontAnimate lets recycled rows change images without a fade.
        Glide.with(context).load(list.get(position).getImg()).apply(requestOptions.dontAnimate()).into(holder.iv_meeting);

        // The handler is attached on every bind and captures that bind's position; the item
        // listener must be registered before a tap.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
        Map<String,String> map = new HashMap<>();
        Set<String> strings = map.keySet();
        Collection<String> values = map.values();
    }


    @Override
    public int getItemCount() {
        // The row count equals the number of meetings in list.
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
