/*
 * Shows seat entries in a RecyclerView, one row per element of list, filling in seat number,
 * company alias and attendee name and picking a background and text colour from the entry's state.
 * A second list, data, holds seat number strings, and any row whose seat number equals one of them
 * is restyled after the normal styling. Callers fill both lists through addList and empty them
 * with clearList, clearData or clear. Each of these calls notifyDataSetChanged, so all visible
 * rows are rebound.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.SeatOrder;

import java.util.ArrayList;
import java.util.List;

public class MeetingOrderAdapter extends RecyclerView.Adapter<MeetingOrderAdapter.ViewHolder> {
private Context context;
/**
 * Row source: getItemCount returns its size and onBindViewHolder indexes it by position, so its
 * order is the display order.
 */
public List<SeatOrder.SeatMapBean> list=new ArrayList<>();
/**
 * Seat numbers to highlight, compared with each row's seat number by equals; a repeated value only
 * applies the same style twice.
 */
public List<String> data=new ArrayList<>();
    /**
     * Appends to the existing rows rather than replacing them; call clearList or clear first to
     * replace them.
     */
    public void addList(List<SeatOrder.SeatMapBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<SeatOrder.SeatMapBean> list,List<String> data) {
        this.list.addAll(list);
        this.data.addAll(data);
        notifyDataSetChanged();
    }

/**
 * Empties only the rows; the seat numbers in data stay and still highlight matching rows added
 * later.
 */
public void clearList(){
        this.list.clear();

        notifyDataSetChanged();
}
    public void clearData(){
        this.data.clear();
        notifyDataSetChanged();
    }
    public void clear(){
        this.data.clear();
        this.list.clear();
        notifyDataSetChanged();
    }
    public MeetingOrderAdapter(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener;

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    private OnViewClickListener listeners;

    //提供set方法
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_meetingseat, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        // Child views are looked up once per inflated row and kept in the holder, so each rebind
        // of a recycled row skips findViewById.
        viewHolder. tv_num=(TextView) v.findViewById(R.id.tv_num);
        viewHolder.tv_companyname=(TextView) v.findViewById(R.id.tv_companyname);
        viewHolder. tv_name=(TextView) v.findViewById(R.id.tv_name);
        viewHolder. liner=(LinearLayout) v.findViewById(R.id.liner);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //绑定数据

        holder.tv_num.setText(list.get(position).getSeatNumber());
        holder.tv_companyname.setText(list.get(position).getCompanyAlias());
        holder.tv_name.setText(list.get(position).getAttendeeName());
        // Four exclusive styles are tried in order. A selected entry wins even if its fields are
        // empty. Next comes an entry with both name and alias present. Next, an entry whose name,
        // alias and seat number are all empty is drawn with text in the same f4 colour as the
        // background. Otherwise the partly filled rest fall through; for example, name "A", an
        // empty alias and seat "12" get btn_meeting_bg. Every branch sets all four properties
        // because a recycled holder keeps the previous row's styling.
        if (list.get(position).isSelelct()){
            holder. liner.setBackgroundResource(R.drawable.btn_meeting_bg3);
            holder.tv_companyname.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.white));
        } else if (!TextUtils.isEmpty(list.get(position).getAttendeeName())&& !TextUtils.isEmpty(list.get(position).getCompanyAlias())) {
            holder. liner.setBackgroundResource(R.drawable.btn_meeting_bg1);
            holder.tv_companyname.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (TextUtils.isEmpty(list.get(position).getAttendeeName())&& TextUtils.isEmpty(list.get(position).getCompanyAlias())&& TextUtils.isEmpty(list.get(position).getSeatNumber())) {

            holder. liner.setBackgroundResource(R.color.f4);
            holder.tv_companyname.setTextColor(context.getResources().getColor(R.color.f4));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.f4));
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.f4));
        }   else {
            holder. liner.setBackgroundResource(R.drawable.btn_meeting_bg);
            holder.tv_companyname.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tv_num.setTextColor(context.getResources().getColor(R.color.color_999999));
        }


        // Runs after the state styling, so a matching seat number overrides it, selected rows
        // included; for example, data ["A3"] turns row "A3" to btn_meeting_bg2 with white text.
        // getSeatNumber must not be null for any row while data is non-empty, since equals is
        // called on it.
        if (data!=null){
            if (data.size()>0){
                for (int i=0;i<data.size();i++){
                    if (list.get(position).getSeatNumber().equals(data.get(i))){
                        holder. liner.setBackgroundResource(R.drawable.btn_meeting_bg2);
                        holder.tv_companyname.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_num.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            }
        }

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
         * Filled in by onCreateViewHolder; the constructor leaves these fields null.
         */
        TextView tv_num;
        TextView tv_companyname;
        TextView tv_name;
        LinearLayout liner;
        ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
