/*
 * Binds a list of favorited company entries to swipeable rows, each showing a title, an optional
 * membership label and a checkbox. Callers fill or empty the list through addAll and clear, and
 * both refresh the whole RecyclerView. The public lome flag switches every row between swipe mode,
 * where the checkbox is hidden, and selection mode, where swiping is off and the checkbox shows.
 * The flag is only read while binding, so rows already on screen follow a change only after the
 * adapter is refreshed. Row taps go to the OnItemClickListener, while delete and checkbox taps go
 * to the OnViewClickListener with the codes 1 and 3.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CollectionCompany;
import com.garsario.mainapp.view.SwipeMenuLayout.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏公司的adapter
 */
public class CollectionCompanyAdapter extends RecyclerView.Adapter<CollectionCompanyAdapter.ViewHolder> {

    private Context context;
    /**
     * Public, so callers can read entries and their check flags directly, but changes made through
     * this field only appear after a notify call.
     */
    public List<CollectionCompany.FavListBean> list = new ArrayList<>();
    /**
     * True means swipe mode with the checkbox hidden, and false means selection mode with swiping
     * disabled.
     */
    public boolean lome = true;

    public CollectionCompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so clear has to be called first when a fresh list should
     * replace the old one.
     */
    public void addAll(List<CollectionCompany.FavListBean> all) {
        list.addAll(all);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    /**
     * The child views are looked up once in onCreateViewHolder and kept here, so binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        CheckBox cb_coolection;
        TextView btn_levl;
        Button btn_delete;
        LinearLayout ll_all;

        ViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_collection_company, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.cb_coolection = (CheckBox) view.findViewById(R.id.cb_coolection);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        holder.btn_levl = (TextView) view.findViewById(R.id.btn_levl);
        holder.btn_delete = (Button) view.findViewById(R.id.btn_delete);
        holder.ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.tv_title.setText(list.get(position).getCompanyTitle());


        // Picks the label text for each of four service type codes, and any other code hides the
        // label. A switch on a String calls equals on it, so getServiceType must not return null.
        switch (list.get(position).getServiceType()) {
            case "VIPA1":
                viewHolder.btn_levl.setText("合金会员");
                viewHolder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPB1":
                viewHolder.btn_levl.setText("VIP会员");
                viewHolder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPC1":
                viewHolder.btn_levl.setText("白金会员");
                viewHolder.btn_levl.setVisibility(View.VISIBLE);
                break;
            case "VIPD1":
                viewHolder.btn_levl.setText("钻石会员");
                viewHolder.btn_levl.setVisibility(View.VISIBLE);
                break;
            // GONE also clears a label that a recycled row showed for an earlier entry.
            default:
                viewHolder.btn_levl.setVisibility(View.GONE);
                break;
        }

        // The delete button reports code 1 together with the holder, so the listener can reach
        // this row's views.
        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                listeners.onClick(position, viewHolder, 1);
            }
        });


        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });

        // The check state is restored from the entry on every bind, because a recycled checkbox
        // keeps the check of the last row it showed.
        viewHolder.cb_coolection.setChecked(list.get(position).isTrue());
        // The item root is cast to SwipeMenuLayout, so the item_collection_company layout must
        // have that view as its root.
        if (lome == true) {
            ((SwipeMenuLayout) viewHolder.itemView).setSwipeEnable(true);
            viewHolder.cb_coolection.setVisibility(View.GONE);
        } else {
            ((SwipeMenuLayout) viewHolder.itemView).setSwipeEnable(false);
            viewHolder.cb_coolection.setVisibility(View.VISIBLE);
        }
        viewHolder.cb_coolection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new check state is written back to the entry before code 3 is reported, so
                // the listener already sees the updated flag in list.
                if (viewHolder.cb_coolection.isChecked()) {
                    list.get(position).setTrue(true);
                } else {
                    list.get(position).setTrue(false);
                }
                listeners.onClick(position, viewHolder, 3);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //holder 接口
    private OnViewClickListener listeners;

    public interface OnViewClickListener {
        void onClick(int position, ViewHolder viewHolder, int lome);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listeners = onViewClickListener;
    }

}
