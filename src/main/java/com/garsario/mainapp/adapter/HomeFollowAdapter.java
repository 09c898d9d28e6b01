/*
 * Shows a row of tag titles, where the selected tag gets a highlight color and a visible indicator
 * view. The other tags use the default color, with the indicator hidden. Selection is stored in
 * each entry's isselect flag, and the adapter only reads that flag. A caller that handles the item
 * click must therefore update the flags and refresh the adapter to move the highlight.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.FollowProduct;

import java.util.List;

public class HomeFollowAdapter extends RecyclerView.Adapter<HomeFollowAdapter.ViewHolder> {

    private Context context;
    /**
     * Null after the one-argument constructor, so a list must be assigned before the RecyclerView
     * binds or counts items.
     */
    public List<FollowProduct.TagListBean> list ;


    public HomeFollowAdapter(Context context, List<FollowProduct.TagListBean> list) {
        this.context = context;
        this.list = list;
    }

    public HomeFollowAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        /**
         * The indicator view under the title, which is shown only for selected tags.
         */
        View view;
        ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.follow_title,parent,false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = (TextView) view.findViewById(R.id.title);
        holder.view = view.findViewById(R.id.v_follow);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTagName());

        // Both branches set the color and the visibility, so a recycled view never keeps the
        // previous tag's highlight.
        if(list.get(position).isIsselect()){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_10));
            holder.view.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
            holder.view.setVisibility(View.GONE);
        }

        // The whole row reports the position captured at bind time, and the selection change is
        // left to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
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
        void onClick(int position);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.listeners = onViewClickListener;
    }

}
