/*
 * Lists index choices in a RecyclerView, each row showing the short name from the item's index
 * definition. Items whose isOk returns true show the iv image and color the name with t_13; the
 * rest hide the image and use t_9. A tap sends the row's bound position to the
 * OnItemClickListener, and the adapter itself never changes an item's isOk state.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.IndexFragInfo;

import java.util.List;

public class IndexPopAdapter extends RecyclerView.Adapter<IndexPopAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Set only by the constructor and held by reference, so later binds read whatever the caller
     * has put in the list.
     */
    public List<IndexFragInfo.PointlistBean> list;

    public IndexPopAdapter(Context context, List<IndexFragInfo.PointlistBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popindex, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.title);
        viewHolder.iv = view.findViewById(R.id.iv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getIndexDefine().getIndexShortName());


        // Both branches set the image visibility and the text color, since a recycled holder may
        // still carry the state of a row whose isOk was true.
        if (list.get(position).isOk()) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_13));
        } else {
            holder.iv.setVisibility(View.GONE);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.t_9));

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly with the position captured at bind time, so
                // setOnItemClickListener must be called before any tap.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        //属性
        TextView tv_title;
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);

        }
    }

    public void setOnItemClickListener(IndexPopAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(IndexPopAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
