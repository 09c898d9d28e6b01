/*
 * Drives the right-hand side of a two-pane category picker: each row is a channel title over a
 * three-column, non-scrolling grid of that channel's tags built by
 * ProductUnattentionRecyclerAdapter. A tap in a grid reaches RightListener as the outer row
 * position plus the tag index. getSelectedPosition brings a given row to the top of the list,
 * using a scroll listener to repeat the move once when the target starts below the visible rows.
 * notifyData marks one tag selected and rebinds.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.ProductUnattention;

import java.util.ArrayList;
import java.util.List;

public class ProductRightRecyclerAdapter extends RecyclerView.Adapter<ProductRightRecyclerAdapter.ViewHolder> {
    public List<ProductUnattention.AllTagListBean> fatDatas = new ArrayList<>();
    private Context context;

    public void addAll(List<ProductUnattention.AllTagListBean> list) {
        this.fatDatas.clear();
        this.fatDatas.addAll(list);
        notifyDataSetChanged();

    }


    /**
     * 刷新
     *
     * @param fagindex
     * @param sagindex
     */
    public void notifyData(int fagindex, int sagindex) {
        // Indexes are row then tag; values out of range throw IndexOutOfBoundsException. It only
        // sets true, so tags marked earlier stay marked.
        this.fatDatas.get(fagindex).getTags().get(sagindex).setSelect(true);
        notifyDataSetChanged();
    }


    /**
     * 刷新
     *
     * @param productCodeNoticeDate
     */
    public void notifyData1(String productCodeNoticeDate) {
        this.notifyDataSetChanged();
    }

    private RecyclerView recyclerView;

    public ProductRightRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public ProductRightRecyclerAdapter(Context context, List<ProductUnattention.AllTagListBean> fatDatas, final RecyclerView recyclerView) {
        this.context = context;
        this.fatDatas = fatDatas;
        this.recyclerView = recyclerView;
    }

    /**
     * Scrolls first, then rebinds every row.
     */
    public void getSelectedPosition(int position) {
        moveToPosition(position);
        notifyDataSetChanged();
    }

    private RightListener listener;

    public interface RightListener {
        void onItemClick(int rootPosition, int childPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView gridView;
        TextView tvTitleHole;

        public ViewHolder(View itemView, final RightListener listener) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            gridView = (RecyclerView) itemView.findViewById(R.id.gridView);

        }
    }

    public void setItemClickListener(RightListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_right, parent, false);
        ViewHolder holder = new ViewHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(fatDatas.get(position).getChannelName());

        List<ProductUnattention.AllTagListBean.TagsBean> tags = fatDatas.get(position).getTags();

        // A new inner adapter and layout manager are made on every bind, so a recycled row's grid
        // shows this row's tags.
        ProductUnattentionRecyclerAdapter productUnattentionRecyclerAdapter = new ProductUnattentionRecyclerAdapter(context, tags);
        // Three columns, with vertical scrolling turned off so the inner grid does not scroll on
        // its own inside the outer list.
        holder.gridView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//方法名即是可否垂直滑动
            }
        });
        holder.gridView.setAdapter(productUnattentionRecyclerAdapter);
        productUnattentionRecyclerAdapter.setOnItemClickListener(new ProductUnattentionRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int c) {
                // listener is read at tap time, so it may be set after rows exist; position is the
                // outer row captured at bind and c is the index reported by the inner adapter.
                listener.onItemClick(position, c);
            }
        });

    }

    /**
     * True only between a jump to a row below the visible range and the next onScrolled call.
     */
    private boolean secondMove;

    /**
     * Kept so the previous listener can be removed before a new one is added, leaving at most one
     * registered by this adapter.
     */
    private RecyclerViewSecondListener secondListener;

    /**
     * Needs a LinearLayoutManager. Example: with rows 3..8 visible, target 5 is attached child 2,
     * and scrolling by its top lifts it to the top edge; target 12 first jumps with
     * scrollToPosition, which leaves it at the bottom, and the scroll that follows calls this
     * again so it is lifted to the top.
     */
    private void moveToPosition(int n) {
        int firstItem1 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem1 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        secondMove = false;
        if (secondListener != null) {
            recyclerView.removeOnScrollListener(secondListener);
        }
        secondListener = new RecyclerViewSecondListener(n);
        recyclerView.addOnScrollListener(secondListener);
        // A target at or above the first visible row is scrolled to directly, which places it at
        // the top.
        if (n <= firstItem1) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem1) {
            // n - firstItem1 turns the adapter position into an attached child index, e.g. n 5
            // with first 3 gives child 2.
            int top = recyclerView.getChildAt(n - firstItem1).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
            // Set after the jump so the onScrolled call it causes runs moveToPosition once more.
            secondMove = true;
        }
    }

    public class RecyclerViewSecondListener extends RecyclerView.OnScrollListener {
        private int position;

        RecyclerViewSecondListener(int position) {
            this.position = position;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared before moveToPosition runs again, and that call replaces this
            // listener with a new one for the same position.
            if (secondMove) {
                //需要绕一次才规则
                secondMove = false;
                moveToPosition(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return fatDatas.size();
    }
}
