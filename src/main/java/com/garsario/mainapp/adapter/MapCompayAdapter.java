/*
 * Lists company types as item_mapinit rows and reports taps as positions through
 * OnItemClickListener. Data enters only through addAll, which appends MapNoBean items to the
 * adapter's own list and refreshes all rows. Each row shows the item's getType text, and its look
 * follows the item's select flag at bind time: t_14 with the mark visible when set, t_13 with the
 * mark gone otherwise. Moving the choice therefore means changing the flags on list and notifying
 * the adapter.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MapNoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Company-type filter of the company map: shows each entry's label (getType); the chosen one is
 * drawn in t_14 with its mark shown.
 */
public class MapCompayAdapter extends RecyclerView.Adapter<MapCompayAdapter.ViewHolder> {
    private Context context;
    /**
     * Adapter-owned and extended only by addAll; public so code outside can read or mark items by
     * position.
     */
    public List<MapNoBean> list = new ArrayList<>();

    public MapCompayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the list; the callers build a new adapter for each popup.
     */
    public void addAll(List<MapNoBean> list) {
        if (list != null) {
            // Nothing is removed first, so two calls with the same four types leave eight rows.
            this.list.addAll(list);
        }
        // Also runs for a null argument, causing a full rebind with no change in data.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_title;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mapinit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.iv_title = view.findViewById(R.id.iv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getType());
        // Both branches set the look, because a recycled holder keeps the previous row's state.
        if (list.get(position).isSelect()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_14));
            holder.iv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            // GONE, not INVISIBLE, so an unchosen row does not keep space for the mark.
            holder.iv_title.setVisibility(View.GONE);
        }
        // Replaced on each bind, so a recycled row reports the position of the type it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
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
}
