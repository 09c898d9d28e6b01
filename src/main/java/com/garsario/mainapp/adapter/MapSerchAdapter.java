/*
 * Shows search results as numbered cards, each filling title, product, contact with phone, main
 * product and address from a result entry, with a fixed text label in front of most fields. Two
 * callbacks separate the gestures: a tap on the whole card goes to the item listener and a tap on
 * tv_go goes to the view listener, both with the row position. The list field is public and read
 * on every bind and count.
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
import com.garsario.mainapp.entity.MapSerchList;

import java.util.List;

public class MapSerchAdapter extends RecyclerView.Adapter<MapSerchAdapter.ViewHolder> {

    private Context context;
    public List<MapSerchList.ResultBean> list;

    public MapSerchAdapter(Context context, List<MapSerchList.ResultBean> list) {
        this.context = context;
        this.list = list;
    }
    public MapSerchAdapter(Context context) {
        this.context = context;
    }
    private MapSerchAdapter.OnItemClickListener listener;
    private MapSerchAdapter.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_num,tv_series,tv_phone,tv_concentrate,tv_adress,tv_go;
        ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public MapSerchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate( R.layout.item_mapitem,viewGroup,false);
        MapSerchAdapter.ViewHolder holder = new MapSerchAdapter.ViewHolder(view);
        holder.tv_title =  view.findViewById(R.id.tv_title);
        holder.tv_num = view.findViewById(R.id.tv_num);
        holder.tv_series = view.findViewById(R.id.tv_series);
        holder.tv_phone = view.findViewById(R.id.tv_phone);
        holder.tv_concentrate = view.findViewById(R.id.tv_concentrate);
        holder.tv_go = view.findViewById(R.id.tv_go);
        holder.tv_adress = view.findViewById(R.id.tv_adress);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MapSerchAdapter.ViewHolder viewHolder, final int position) {

        // The number shown is one-based, so position 0 shows 1; joining the int with an empty
        // string makes it text, since setText with a bare int would treat it as a resource id.
        viewHolder.tv_num.setText((position + 1)+"");
        viewHolder.tv_title.setText(list.get(position).getListTitle());
        viewHolder.tv_series.setText("产品："+list.get(position).getProduct());
        // Contact name and mobile number are joined by a single space after the label; a null
        // value shows up as the text null through string concatenation.
        viewHolder.tv_phone.setText("电话："+list.get(position).getContact()+ " "+list.get(position).getMobilePhone());
        viewHolder.tv_concentrate.setText("主营："+list.get(position).getMainproduct());
        viewHolder.tv_adress.setText("地址： "+list.get(position).getAddress());

        // Handlers are replaced on every bind so a recycled card reports the row it now shows,
        // using the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

        // tv_go handles its own taps, so a tap there reaches the view listener instead of the
        // card's item listener.
        viewHolder.tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listeners.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(MapSerchAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
    public void setOnViewClickListener(MapSerchAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
