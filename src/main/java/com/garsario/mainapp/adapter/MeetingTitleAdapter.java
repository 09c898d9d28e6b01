/*
 * Lists content detail titles with two row layouts: position 0 inflates item_meeting_text1 and
 * every later position inflates item_meeting_text, both holding a tv_title view. Each row shows
 * the entry's title in top_bar_bg when isIsselect is true and in bg_4 otherwise. A click reports
 * the row's position to the item click listener, which must be set first. The class extends the
 * raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder
 * casts them back to the type chosen by getItemViewType.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.MeetingRecentAndAfter;

import java.util.List;

public class MeetingTitleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Assigned only by the two-argument constructor, the only source of rows.
     */
    private List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean>list;

    public MeetingTitleAdapter(Context context, List<MeetingRecentAndAfter.THJDataBean.EventItemListBean.EventItemContentDetailListBean>list) {

        this.context = context;
        this.list = list;
    }

    public MeetingTitleAdapter(Context context) {
        this.context = context;

    }
    private MeetingTitleAdapter.OnItemClickListener listener;

    //提供set方法
    public void setOnItemClickListener(MeetingTitleAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    private MeetingTitleAdapter.OnViewClickListener listeners;

    //提供set方法
    public void setOnViewClickListener(MeetingTitleAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is whatever getItemViewType returned, which is only ever 1 or 2, so one of
        // these cases always assigns holder.
        switch (viewType) {
            case 1:
                holder = new ViewHolderOne(inflater.inflate(R.layout.item_meeting_text1, parent, false));
                break;
            case 2:
                holder = new ViewHoldertwo(inflater.inflate(R.layout.item_meeting_text, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据
        switch (getItemViewType(position)) {
            case 1:
                ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
                viewHolderOne.tv_title.setText(list.get(position).getTitle());
                // Colour is set in both states because recycled holders keep the previous row's
                // colour.
                if (list.get(position).isIsselect()){
                    viewHolderOne.tv_title.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
                }else {
                    viewHolderOne.tv_title.setTextColor(context.getResources().getColor(R.color.bg_4));
                }
                break;
            case 2:
                ViewHoldertwo viewHoldertwo = (ViewHoldertwo) holder;
                viewHoldertwo.tv_title.setText(list.get(position).getTitle());
                if (list.get(position).isIsselect()){
                    viewHoldertwo.tv_title.setTextColor(context.getResources().getColor(R.color.top_bar_bg));

                }else {
                    viewHoldertwo.tv_title.setTextColor(context.getResources().getColor(R.color.bg_4));
                }
                break;
        }
        // Reports the position captured at this bind; the listener must be non-null by the time a
        // row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        //返回list的长度
        return list.size();
    }



    //点击事件
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    /**
     * Finds tv_title during construction, so a holder is ready to bind as soon as
     * onCreateViewHolder returns it.
     */
    private class ViewHolderOne extends RecyclerView.ViewHolder {
        private TextView tv_title;

        public ViewHolderOne(View itemView) {
            super(itemView);

            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Same lookup as ViewHolderOne, against the item_meeting_text layout.
     */
    private class ViewHoldertwo extends RecyclerView.ViewHolder {
        private TextView tv_title;

        public ViewHoldertwo(View itemView) {
            super(itemView);

            tv_title=(TextView) itemView.findViewById(R.id.tv_title);
        }
    }
    //viewholder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
