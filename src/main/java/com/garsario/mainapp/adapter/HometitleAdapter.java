/*
 * Fills a RecyclerView with one tile per text label, showing each label in a TextView with a
 * drawable from the parallel resource-id list drawn above the text. A badge icon is shown only on
 * the tile whose label equals one particular string. Tapping a tile passes its adapter position to
 * the registered OnItemClickListener. Labels and images are read by the same index, so img must
 * hold at least as many entries as list.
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

import java.util.List;

public class HometitleAdapter extends RecyclerView.Adapter<HometitleAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private OnViewClickListener listeners;

    private Context context;
    private List<String> list;
    private List<Integer> img;

    /**
     * list and img are parallel lists: entry i of img is the drawable resource id for label i.
     */
    public HometitleAdapter(Context context, List<String> list, List<Integer> img) {
        this.context = context;
        this.list = list;
        this.img = img;
    }
    public HometitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.productPriceBtn =(TextView)view.findViewById(R.id.productPriceBtn);
        holder.icon_new =(ImageView)view.findViewById(R.id.icon_new);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.productPriceBtn.setText(list.get(position));
        // The drawable goes into the top slot (the second argument) at its intrinsic size, so the
        // icon sits above the label.
        holder.productPriceBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                context.getResources().getDrawable(img.get(position)), null, null);
        // Visibility is set in both branches because holders are recycled: without the else, a
        // reused row would keep the badge from an earlier label.
        if (list.get(position).equals("CFO价格")){
            holder.icon_new.setVisibility(View.VISIBLE);
        }else {
            holder.icon_new.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this holder was bound, and it is passed on
                // unchanged.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count comes from list alone, so img is never checked against it.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public void setOnViewClickListener(OnViewClickListener listeners){
        this.listeners=listeners;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productPriceBtn;
        ImageView icon_new;
        ViewHolder(View view) {
            super(view);
        }
    }
    public interface OnItemClickListener{
        void onClick(int pos);
    }
    public interface OnViewClickListener{
        void onClick(int pos);
    }
}
