/*
 * Lists the products of a CFO series, one item_cfo_pop row each, so one can be picked from a
 * pop-up. Selection lives in each bean's isSelect flag, and binding only reads it. Selected rows
 * show the tv_iv mark and top_bar_bg text; other rows get a theme-dependent color. The adapter
 * never changes the flags itself, so a new selection shows only after the flags are updated and
 * the adapter is notified. A tap hands the row's position to the setOnItemClickListener listener.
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
import com.garsario.mainapp.entity.AppCfoSeriesDefine;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;

import java.util.List;

public class CfoPricePopAdapter extends RecyclerView.Adapter<CfoPricePopAdapter.ViewHolder>{

    private Context context;
    /**
     * Held by reference exactly as passed to the constructor; with no addAll or clear here, rows
     * change only through this list.
     */
    public List<AppCfoSeriesDefine.DataBean.CfoSerieDefineBean.ProductlistBean > list;

    public CfoPricePopAdapter(Context context, List<AppCfoSeriesDefine.DataBean.CfoSerieDefineBean.ProductlistBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cfo_pop, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.tv_ph = view.findViewById(R.id.tv_ph);
        viewHolder.tv_iv = view.findViewById(R.id.tv_iv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tv_ph.setText(list.get(position).getProductname());

        // The else branch resets the mark and the color, so a recycled holder from a selected row
        // does not keep them.
        if (list.get(position).isSelect()){
            holder.tv_iv.setVisibility(View.VISIBLE);
            holder.tv_ph.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
        }else {
            holder.tv_iv.setVisibility(View.GONE);
            // Unselected text is color8A9599 in any non-DAY theme mode and black in DAY mode.
            if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY){
                holder.tv_ph.setTextColor(context.getResources().getColor(R.color.color8A9599));
            }else {
                holder.tv_ph.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ph;
        ImageView tv_iv;
        ViewHolder(View view) {
            super(view);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener li) {
        listener = li;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnViewClickListener listeners;

    public void setOnViewClickListener(OnViewClickListener listener) {
        listeners = listener;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }


}
