/*
 * Binds a list of MoreEnrollees.THJDataBean records into item_enrollees rows of a RecyclerView.
 * Each row shows a headshot loaded by Glide, the enterprise name, a name masked to its first
 * character, optional buy and sale item text, a pair of focus views and a FlowLayout of type tags.
 * Callers supply data through the constructor or through addAll and clear, both of which redraw
 * every row. Taps come back through the OnViewClickListener registered with
 * setOnViewClickListener, as the row index plus a type code of 1, 2 or 3.
 */
package com.garsario.mainapp.adapter;

import android.annotation.SuppressLint;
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
import com.garsario.mainapp.entity.MoreEnrollees;
import com.garsario.mainapp.view.FlowLayout;
import com.garsario.mainapp.view.FolderTextView;

import java.util.ArrayList;
import java.util.List;

public class TopicMoreBaomingAdapter extends RecyclerView.Adapter<TopicMoreBaomingAdapter.ViewHolder> {

    /**
     * Starts as an empty ArrayList so the one-argument constructor can be followed by addAll. The
     * two-argument constructor replaces it with the caller's own list object, so later addAll and
     * clear calls change that same list.
     */
    public List<MoreEnrollees.THJDataBean> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    public TopicMoreBaomingAdapter(Context context, List<MoreEnrollees.THJDataBean> item) {
        this.context = context;
        this.list = item;
    }

    public TopicMoreBaomingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Items are appended in order, and notifyDataSetChanged rebinds every visible row rather than
     * announcing only the inserted range.
     */
    public void addAll(List<MoreEnrollees.THJDataBean> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }


    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    /**
     * Inflates with attachToRoot false so RecyclerView can attach the row itself, then caches
     * every child view on the holder once so that binding never searches for them again.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enrollees, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.title_name = view.findViewById(R.id.title_name);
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
        holder.tv_uer_name = view.findViewById(R.id.tv_uer_name);
        return holder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        // One drawable serves three roles: placeholder while loading, error image on failure, and
        // fallback when getHeadshotUrl returns null. dontAnimate shows the result at once with no
        // crossfade, so recycled rows do not flicker.
        Glide.with(context).load(list.get(i).getHeadshotUrl()).apply(new RequestOptions()
                .error(R.drawable.baoming_img_tx)
                .fallback(R.drawable.baoming_img_tx)
                .placeholder(R.drawable.baoming_img_tx)
                .dontAnimate()).into(viewHolder.im_touxiang);
        viewHolder.title_name.setText(list.get(i).getEnterpriseName());
        // dealPhoneNumber returns null for a null or empty name, and then the name view is hidden.
        // Otherwise the view shows only the first character, followed by asterisks.
        if (!TextUtils.isEmpty(dealPhoneNumber(list.get(i).getName()))){
            viewHolder.tv_uer_name.setVisibility(View.VISIBLE);
            viewHolder.tv_uer_name.setText(dealPhoneNumber(list.get(i).getName()));

        }else{
            viewHolder.tv_uer_name.setVisibility(View.GONE);
        }

        // With no buy item, the whole buyitem_name container is hidden, not just the text. The
        // FolderTextView tail color is reapplied from R.color.t_16 on every bind.
        if (!TextUtils.isEmpty(list.get(i).getBuyItem())) {
            viewHolder.tv_buyItem_name.setText(list.get(i).getBuyItem());
            viewHolder.tv_buyItem_name.setTailColor(context.getResources().getColor(R.color.t_16));
            viewHolder.buyitem_name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.buyitem_name.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(list.get(i).getSaleItem())) {
            viewHolder.tv_saleitem_name.setText(list.get(i).getSaleItem());
            viewHolder.tv_saleitem_name.setTailColor(context.getResources().getColor(R.color.t_16));
            viewHolder.saleitem_name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.saleitem_name.setVisibility(View.GONE);
        }
        // Exactly one of title_clik and title_clik1 is visible per row: title_clik1 when isIsFocus
        // is true and title_clik otherwise. The two report different type codes when tapped.
        if (list.get(i).isIsFocus()) {
            viewHolder.title_clik.setVisibility(View.GONE);
            viewHolder.title_clik1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title_clik.setVisibility(View.VISIBLE);
            viewHolder.title_clik1.setVisibility(View.GONE);
        }

        // A recycled holder still holds the previous row's tags, so removeAllViews runs before one
        // tv2 TextView is inflated per getType entry. A null or empty type list hides the layout
        // instead.
        if (list.get(i).getType() != null && list.get(i).getType().size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            viewHolder.id_flowlayout.removeAllViews();
            for (int j = 0; j < list.get(i).getType().size(); j++) {
                TextView tv2 = (TextView) mInflater.inflate(R.layout.tv2, viewHolder.id_flowlayout, false);
                tv2.setText(list.get(i).getType().get(j));
                viewHolder.id_flowlayout.addView(tv2);
            }
            viewHolder.id_flowlayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.id_flowlayout.setVisibility(View.GONE);
        }

        // Each handler captures the index i given at bind time. The codes are 1 for title_clik, 2
        // for title_clik1 and 3 for the conpany_name container. setOnViewClickListener must have
        // been called before any of these taps arrive.
        viewHolder.title_clik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeners.onClick(i, 1);
            }
        });

        viewHolder.title_clik1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeners.onClick(i, 2);
            }
        });

        viewHolder.conpany_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeners.onClick(i, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    /**
     * A plain cache of child views, filled in onCreateViewHolder. The constructor only hands the
     * root view to RecyclerView.ViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_name;
        LinearLayout saleitem_name;
        LinearLayout buyitem_name;
        TextView tv_conpany_name;
        TextView tv_uer_name;
        FolderTextView tv_buyItem_name;
        FolderTextView tv_saleitem_name;
        ImageView im_touxiang;
        LinearLayout conpany_name;
        FlowLayout id_flowlayout;
        TextView title_clik;
        TextView title_clik1;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    /**
     * i is the position captured at bind time, and type is 1, 2 or 3 depending on which view was
     * tapped.
     */
    public interface OnViewClickListener {
        void onClick(int i, int type);
    }


    /**
     * Replaces every character after the first with '*' and keeps the length, so "abcd" becomes
     * "a***" and a one-character input comes back unchanged. Null or empty input returns null,
     * which the caller treats as a signal to hide the view.
     */
    private String dealPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)){
            StringBuilder phone = new StringBuilder();
            int length = phoneNumber.length();
            for (int j = 0; j < length; j++) {
                if (j >= 1) {
                    phone.append("*");
                } else {
                    phone.append(phoneNumber.charAt(j));

                }
            }
            return phone.toString();
        }
        return null;
    }

}
