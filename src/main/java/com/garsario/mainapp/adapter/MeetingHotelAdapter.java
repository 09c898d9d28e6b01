/*
 * Lists hotel bookings, one row per booking. Each row shows check-in and check-out dates, room
 * type, room count, amount, attendee name and a pay-type label. onCreateViewHolder caches the
 * row's TextViews, and onBindViewHolder fills them from the element at the given position. Binding
 * attaches no click handler, and the list is a public field that callers can read or replace.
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
import com.garsario.mainapp.entity.MeetingOrder;
import com.garsario.mainapp.tools.DateUtil;

import java.util.List;

public class MeetingHotelAdapter extends RecyclerView.Adapter<MeetingHotelAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Public backing list, read directly by getItemCount and by each bind.
     */
    public  List<MeetingOrder.HotelBookListBean> list;

    public MeetingHotelAdapter(Context context, List<MeetingOrder.HotelBookListBean> list) {
        this.context = context;
        this.list = list;
    }

    public MeetingHotelAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView in_time,out_time,book_type,book_num,book_price,pay_type,book_name;


        ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meetinghotel, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // All seven TextViews are looked up once per holder, so rebinding reuses them.
        holder.in_time = (TextView) view.findViewById(R.id.in_time);
        holder.out_time = (TextView) view.findViewById(R.id.out_time);
        holder.book_type = (TextView) view.findViewById(R.id.book_type);
        holder.book_num = (TextView) view.findViewById(R.id.book_num);
        holder.book_price = (TextView) view.findViewById(R.id.book_price);
        holder.book_name = (TextView) view.findViewById(R.id.book_name);
        holder.pay_type = (TextView) view.findViewById(R.id.pay_type);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both dates pass through DateUtil.getStringData, the same formatter used for meeting
        // ranges.
        holder.in_time.setText(DateUtil.getStringData(list.get(position).getFromDate()));
        holder.out_time.setText(DateUtil.getStringData(list.get(position).getEndDate()));
        holder.book_type.setText(list.get(position).getBookType());
        // String concatenation adds a unit suffix; a count of 2 shows as "2间" and an amount of 350
        // shows as "350元".
        holder.book_num.setText(list.get(position).getBookNumber()+"间");
        holder.book_price.setText(list.get(position).getBookAmount()+"元");
        // Concatenating with "" turns the value into text; a null name would therefore display as
        // the literal word null.
        holder.book_name.setText(""+list.get(position).getExtraInfo().getAttendeeName());

        // Only the values "Self" and "Our" set a label. Any other value leaves pay_type untouched,
        // so a recycled row keeps the label from its previous binding.
        if(list.get(position).getPayType().equals("Self")){
            holder.pay_type.setText("自付");
        }
        else if(list.get(position).getPayType().equals("Our")){
            holder.pay_type.setText("公付");
        }

    }



    @Override
    public int getItemCount() {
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
