/*
 * Drives a left-hand category list: each row shows a channel name, and the row at selectedPosition
 * is drawn on white with highlight text while the others use muted colours. Taps reach
 * LeftListener through the ViewHolder, which receives the listener when it is created.
 * getSelectedPosition records a chosen index, scrolls it toward the middle of the list and rebinds
 * so the highlight moves. addAll replaces the list contents. setItemClickListener must be called
 * before rows are created, since each holder keeps the listener it was built with.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductUnattention;

import java.util.ArrayList;
import java.util.List;

public class ProductLeftRecyclerAdapter extends RecyclerView.Adapter<ProductLeftRecyclerAdapter.ViewHolder> {
    private List<ProductUnattention.AllTagListBean> fatDatas = new ArrayList<>();

    private Context context;

    /**
     * Starts at 0, so the first row is highlighted until getSelectedPosition is called.
     */
    private int selectedPosition;

    private RecyclerView recyclerView;

    public void addAll(List<ProductUnattention.AllTagListBean> list) {
        this.fatDatas.clear();
        this.fatDatas.addAll(list);
        notifyDataSetChanged();

    }

    public ProductLeftRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public ProductLeftRecyclerAdapter(Context context, List<ProductUnattention.AllTagListBean> fatDatas, RecyclerView recyclerView) {
        this.context = context;
        this.fatDatas = fatDatas;
        this.recyclerView = recyclerView;
    }

    /**
     * Sets the selection, scrolls, then rebinds every row so the old highlight is cleared and the
     * new one drawn.
     */
    public void getSelectedPosition(int position) {
        this.selectedPosition = position;
        moveToMiddle(position);
        notifyDataSetChanged();
    }

    public interface LeftListener {
        void onItemClick(int position);
    }

    private LeftListener listener;

    public void setItemClickListener(LeftListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvName;

        public ViewHolder(View itemView, final LeftListener listener) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_left);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time rather than at bind
                    // time; it is RecyclerView.NO_POSITION (-1) while a data change is waiting for
                    // layout.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false);
        ViewHolder holder = new ViewHolder(view, listener);


        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(fatDatas.get(position).getChannelName());
        // Both branches set background and text colour because a recycled holder keeps the style
        // from its last bind.
        if (position == selectedPosition) {
            holder.tvName.setBackgroundResource(R.color.white);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
        } else {
            holder.tvName.setBackgroundResource(R.color.push_bg);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.t_666));
        }

    }

    /**
     * Needs a LinearLayoutManager. Distance is measured from the middle visible row, e.g. visible
     * 4..10 gives middle 7, so position 9 gives count 2 and scrolls by the top of attached child
     * 2. Moves of 12 or more, or beyond the attached children, jump with scrollToPosition.
     */
    public void moveToMiddle(int position) {
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int middleIndex = (firstItem + lastItem) / 2;
        int move = position - middleIndex;
        // Absolute distance in rows between the target and the middle visible row.
        int count = move < 0 ? -move : move;
        if (count < 12 && count < recyclerView.getChildCount()) {
            if (position < middleIndex) {
                // For a target above the middle the same distance is applied upward, so the list
                // scrolls back toward earlier rows.
                recyclerView.scrollBy(0, -recyclerView.getChildAt(count).getTop());
            } else {
                recyclerView.scrollBy(0, recyclerView.getChildAt(count).getTop());
            }
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public int getItemCount() {
        return fatDatas.size();
    }
}
