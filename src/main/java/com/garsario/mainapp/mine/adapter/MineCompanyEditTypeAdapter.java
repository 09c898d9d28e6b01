/*
 * Shows the company type choices as title-and-check rows, each coloured from its CompanyType's
 * select flag, over the very list the caller passes in. A row click only reports its position to
 * the listener. Selection changes are made on the list's items and shown through isFalse or
 * another notify.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.mine.bean.CompanyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业类型 choices of the company editor; the selected type is coloured top_bar_bg and checked.
 */
public class MineCompanyEditTypeAdapter extends RecyclerView.Adapter<MineCompanyEditTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * After construction this is the caller's own list, not a copy, so flags the caller sets on
     * its items are what onBindViewHolder reads.
     */
    public List<CompanyType> list = new ArrayList<>();

    public MineCompanyEditTypeAdapter(Context context, List<CompanyType> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears every selection; the caller then marks the one it wants.
     */
    public void isFalse() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        // Rebinds all rows so the cleared flags show. With an empty list it only notifies.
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
        // The row views are found once and kept in the holder. attachToRoot is false because
        // RecyclerView attaches the row, while parent still gives the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mapinit, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.iv_title = view.findViewById(R.id.iv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getName());
        // Both branches set the look, because a recycled holder keeps the previous row's state.
        if (list.get(position).isSelect()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
            holder.iv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.iv_title.setVisibility(View.GONE);
        }
        // The listener is set anew at every bind, so a recycled row reports the position of its
        // latest bind. The click is dropped while no listener is set.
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

    /**
     * Null until setOnItemClickListener is called; row clicks are ignored until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
