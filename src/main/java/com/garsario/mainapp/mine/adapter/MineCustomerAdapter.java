/*
 * Lists customer service contacts, one row per contact, showing the name, a mobile number with a
 * fixed suffix and a landline number. addAll replaces the list contents rather than appending, and
 * clear empties it, and both redraw all rows. Taps on the two number views are reported through
 * the view-click listener with a type code, 1 for mobile and 2 for landline, plus the row
 * position. The item click listener can be set but no code in this adapter ever calls it.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MineKefu;

import java.util.ArrayList;
import java.util.List;

public class MineCustomerAdapter extends RecyclerView.Adapter<MineCustomerAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty until filled; the two-argument constructor stores the caller's list itself, so clear
     * and addAll modify it in place.
     */
    public List<MineKefu.UserInfoListBean.ListBean> list = new ArrayList<>();

    public MineCustomerAdapter(Context context) {
        this.context = context;
    }

    public MineCustomerAdapter(Context context, List<MineKefu.UserInfoListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears before adding, so each call leaves exactly the given entries: loading three contacts
     * and then two leaves two.
     */
    public void addAll(List<MineKefu.UserInfoListBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MineCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_minecustomer, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mine_kf_contact = (TextView) view.findViewById(R.id.mine_kf_contact);
        holder.mine_kf_mobilephone = (TextView) view.findViewById(R.id.mine_kf_mobilephone);
        holder.mine_kf_telphone = (TextView) view.findViewById(R.id.mine_kf_telphone);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mine_kf_contact, mine_kf_mobilephone, mine_kf_telphone;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final MineCustomerAdapter.ViewHolder holder, final int position) {
        holder.mine_kf_contact.setText(list.get(position).getName());
        // An empty or null number clears the view's text.
        if (!TextUtils.isEmpty(list.get(position).getMoblie())) {
            holder.mine_kf_mobilephone.setText(list.get(position).getMoblie() + "(微信同号)");
        } else {
            holder.mine_kf_mobilephone.setText("");
        }
        // Setting empty text when there is no landline number keeps a recycled row from showing
        // the previous contact's number.
        if (!TextUtils.isEmpty(list.get(position).getPhone())) {
            holder.mine_kf_telphone.setText(list.get(position).getPhone());
        } else {
            holder.mine_kf_telphone.setText("");
        }
        holder.mine_kf_mobilephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 tells the listener the mobile number was tapped.
                listeners.onClick(1, position);
            }
        });
        holder.mine_kf_telphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 tells the listener the landline number was tapped; both go to the
                // listener set by setOnViewClickListener.
                listeners.onClick(2, position);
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

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The type argument tells a caller which number view was tapped, as set by the two number view
     * click handlers.
     */
    public interface OnViewClickListener {
        void onClick(int type, int position);
    }

    private OnViewClickListener listeners;

    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
