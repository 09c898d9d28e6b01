/*
 * Shows sponsorship packages as cards with a title, a yen-prefixed price and HTML-formatted
 * service content, and picks each card's background from its position. The list comes from the
 * constructor: either the caller's list or a new empty one. No method here changes the list
 * afterwards. onCreateViewHolder caches the row's views in the holder, and onBindViewHolder fills
 * them on each bind.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.Sponsor;

import java.util.ArrayList;
import java.util.List;

public class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.ViewHolder> {
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_price;
        TextView tv_content;
        LinearLayout ll_content;
        ViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Supplied by the two-argument constructor; otherwise empty.
     */
    private List<Sponsor.THJDataBean> list;

    public SponsorAdapter(Context context, List<Sponsor.THJDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public SponsorAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sponsor, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.tv_price = view.findViewById(R.id.tv_price);
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.ll_content = view.findViewById(R.id.ll_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(list.get(position).getTitle());
        // The price is appended after the ￥ sign as returned, so a price of 500 shows as ￥500.
        viewHolder.tv_price.setText("￥"+list.get(position).getPrice());
        // Html.fromHtml turns the service content's markup into styled text for the text view.
        viewHolder.tv_content.setText(Html.fromHtml(list.get(position).getServiceContent()));
        //特殊处理
        if (list.size() == 1){
            if (position == 0){
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_one));
            }
        }else if (list.size() == 2){
            if (position==0){
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_one));
            }else {
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_two));
            }
        }else if (list.size() > 2){
            if (position==0){
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_one));
            }else if (position==1){
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_two));
            }else {
                viewHolder.ll_content.setBackground(context.getResources().getDrawable(R.drawable.sponsor_three));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 点击事件监听相关代码
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
