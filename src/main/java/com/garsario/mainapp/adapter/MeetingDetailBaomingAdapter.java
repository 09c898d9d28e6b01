/*
 * Shows up to three enterprise entries from a meeting record, each with a headshot, enterprise
 * name, optional buy and sale item blocks and a row of type tags built into a FlowLayout. Every
 * bind sets each optional block's visibility on both branches, since recycled holders keep
 * whatever the previous row left shown or hidden. The list can come from the constructor or be
 * extended with addAll and emptied with clear, both of which redraw every row.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;
import com.garsario.mainapp.view.FlowLayout;
import com.garsario.mainapp.view.FolderTextView;

import java.util.List;

public class MeetingDetailBaomingAdapter extends RecyclerView.Adapter<MeetingDetailBaomingAdapter.ViewHolder> {

    private Context context;
    /**
     * When passed to the constructor this is the caller's own list object, so addAll and clear
     * change that same list.
     */
    public List<MeetingRecentAndAfter.THJDataBean.ApiEnterpriseDetailListBean> list;

    public MeetingDetailBaomingAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.ApiEnterpriseDetailListBean> list) {
        this.context = context;
        this.list = list;
    }
    public MeetingDetailBaomingAdapter(Context context) {
        this.context = context;
    }
    private MeetingDetailBaomingAdapter.OnItemClickListener listener;
    private MeetingDetailBaomingAdapter.OnViewClickListener listeners;
    public static class ViewHolder extends RecyclerView.ViewHolder {
       ImageView im_touxiang;
       TextView title_name,title_clik,title_clik1,tv_conpany_name;
       FolderTextView tv_saleitem_name, tv_buyItem_name;
       LinearLayout conpany_name,saleitem_name,buyitem_name;
        FlowLayout id_flowlayout;
        ViewHolder(View view){
            super(view);
        }
    }

    public void addAll(List<MeetingRecentAndAfter.THJDataBean.ApiEnterpriseDetailListBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public MeetingDetailBaomingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enrollees,viewGroup,false);
        MeetingDetailBaomingAdapter.ViewHolder holder = new MeetingDetailBaomingAdapter.ViewHolder(view);
        holder.title_name =  view.findViewById(R.id.title_name);
        holder.title_clik = view.findViewById(R.id.title_clik);
        holder.tv_conpany_name = view.findViewById(R.id.tv_conpany_name);
        holder.tv_saleitem_name = view.findViewById(R.id.tv_saleitem_name);
        holder.tv_buyItem_name = view.findViewById(R.id.tv_buyItem_name);
        holder.im_touxiang = view.findViewById(R.id.im_touxiang);
        holder.conpany_name = view.findViewById(R.id.conpany_name);
        holder.saleitem_name = view.findViewById(R.id.saleitem_name);
        holder.buyitem_name = view.findViewById(R.id.buyitem_name);
        holder.id_flowlayout = view.findViewById(R.id.id_flowlayout);
        holder.title_clik1 = view.findViewById(R.id.title_clik1);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingDetailBaomingAdapter.ViewHolder viewHolder, final int position) {

        // baoming_img_tx is used as placeholder, error image and null-URL fallback, so every row
        // shows a picture even when the entry has no headshot URL.
        Glide.with(context)
                .load(list.get(position).getHeadshotUrl())
                .apply(new RequestOptions().error(R.drawable.baoming_img_tx).fallback(R.drawable.baoming_img_tx).placeholder(R.drawable.baoming_img_tx).dontAnimate())
                .into(viewHolder.im_touxiang);

        viewHolder.title_name.setText(list.get(position).getEnterpriseName());

        // The buy item block appears only for non-empty text; null or zero-length hides the whole
        // buyitem_name container, and the other branch sets it back to VISIBLE because a recycled
        // holder may have been hidden by an earlier row.
        if (!TextUtils.isEmpty(list.get(position).getBuyItem())){
            viewHolder.tv_buyItem_name.setText(list.get(position).getBuyItem());
            viewHolder.tv_buyItem_name.setTailColor(context.getResources().getColor(R.color.t_16));
            viewHolder.buyitem_name.setVisibility(View.VISIBLE);
        }else {
            viewHolder.buyitem_name.setVisibility(View.GONE);
        }

        // Sale items follow the same show-or-hide rule as buy items, applied to the saleitem_name
        // container.
        if (!TextUtils.isEmpty(list.get(position).getSaleItem())){
            viewHolder.tv_saleitem_name.setText(list.get(position).getSaleItem());
            viewHolder.tv_saleitem_name.setTailColor(context.getResources().getColor(R.color.t_16));
            viewHolder.saleitem_name.setVisibility(View.VISIBLE);
        }else {
            viewHolder.saleitem_name.setVisibility(View.GONE);
        }
        // These three views are hidden on every row whatever the entry holds.
        viewHolder.title_clik.setVisibility(View.GONE);
        viewHolder.title_clik1.setVisibility(View.GONE);
        viewHolder.conpany_name.setVisibility(View.GONE);

        // A null or empty type list hides the tag area; otherwise the tags are rebuilt from
        // scratch.
        if (list.get(position).getType()==null||list.get(position).getType().size()<=0){
            viewHolder.id_flowlayout.setVisibility(View.GONE);
        }else {
            // Clearing first is needed because a recycled holder's FlowLayout still holds the
            // previous row's tags; without it tags would pile up with each bind.
            viewHolder.id_flowlayout.removeAllViews();
            LayoutInflater mInflater = LayoutInflater.from(context);
            for (int j = 0; j < list.get(position).getType().size(); j++) {
                // Each tag is a fresh TextView from layout tv2, inflated against the FlowLayout
                // for its layout params but added by hand; every element is cast to CharSequence,
                // so the type list must hold text values, and for example three strings give three
                // tags in list order.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv2, viewHolder.id_flowlayout, false);
                tv.setText((CharSequence) list.get(position).getType().get(j));
                viewHolder.id_flowlayout.addView(tv);
            }
            viewHolder.id_flowlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: five entries show three rows, two entries show two, an
        // empty list shows none, and entries past the third stay in the list but are never bound.
        if (list.size()>3){
            return 3;
        }

        return list.size();
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(MeetingDetailBaomingAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position,int xuanze);
    }
    public void setOnViewClickListener(MeetingDetailBaomingAdapter.OnViewClickListener listeners){
        this.listeners = listeners;
    }
}
