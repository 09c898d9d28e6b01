/*
 * Shows one row per hotel money entry of a hotel detail, putting its home type and home money into
 * the two text views of item_hoteldetail. The list given to the constructor is kept by reference
 * and read directly by onBindViewHolder and getItemCount, so edits to it reach the screen only
 * after the caller notifies the adapter.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.HotelDetail;

import java.util.List;

public class HotelDetailAdapter extends RecyclerView.Adapter<HotelDetailAdapter.ViewHolder> {

    private Context context;
    private List<HotelDetail.THJDataBean.HotelListBean.HotelMoneyListBean> list;

    public HotelDetailAdapter(Context context, List<HotelDetail.THJDataBean.HotelListBean.HotelMoneyListBean> list) {
        this.context = context;
        this.list = list;
    }
    public HotelDetailAdapter(Context context) {
        this.context = context;
    }
    private HotelDetailAdapter.OnItemClickListener listener;
    private HotelDetailAdapter.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_room,tv_price;
        ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public HotelDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hoteldetail,viewGroup,false);
        HotelDetailAdapter.ViewHolder holder = new HotelDetailAdapter.ViewHolder(view);
        // The views are looked up once per holder and cached on it, so binding a recycled holder
        // needs no further findViewById calls.
        holder.tv_room = view.findViewById(R.id.tv_room);
        holder.tv_price = view.findViewById(R.id.tv_price);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotelDetailAdapter.ViewHolder viewHolder, final int i) {
        // Both texts are set on every bind because a recycled holder still shows the previous
        // row's values until they are overwritten.
        viewHolder.tv_room.setText(list.get(i).getHomeType());
        viewHolder.tv_price.setText(list.get(i).getHomeMoney());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list held by reference.
        return list.size();
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(HotelDetailAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
    public void setOnViewClickListener(HotelDetailAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
