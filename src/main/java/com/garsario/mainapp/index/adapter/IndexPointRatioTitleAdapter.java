/*
 * Binds one row per index data point, showing a shared title and that point's date. The ll_title
 * header is visible only on the first row. The title is the same name string on every row; it is
 * set through a constructor and is empty when none is given. Data arrives either as a caller's
 * list held by reference, or through addAll and clear on the adapter's own empty list, and both
 * paths refresh every row.
 */
package com.garsario.mainapp.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.index.enty.IndexRatio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IndexPointRatioTitleAdapter extends RecyclerView.Adapter<IndexPointRatioTitleAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    /**
     * Empty default for the constructors that take no list; the three-argument constructor
     * replaces it.
     */
    public List<IndexRatio.DataListBean> list = new ArrayList<>();
    private String name = "";


    public IndexPointRatioTitleAdapter(Context context, List<IndexRatio.DataListBean> list, String name) {
        this.context = context;
        this.list = list;
        this.name = name;

    }

    public IndexPointRatioTitleAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public IndexPointRatioTitleAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<IndexRatio.DataListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_indexpoint1, which must provide the title, date and ll_title ids looked up
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_indexpoint1, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.date = (TextView) view.findViewById(R.id.date);
        viewHolder.ll_title = view.findViewById(R.id.ll_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every row gets the same name, which is assigned only in the constructors.
        holder.title.setText(name);

        // Visibility is set in both branches because a recycled holder that last showed row 0
        // would otherwise keep its header.
        if (position == 0) {
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);

        }

        // The date string is shown as given, with no formatting.
        holder.date.setText(list.get(position).getPointDate());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView date;
        LinearLayout ll_title;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(IndexPointRatioTitleAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(IndexPointRatioTitleAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * Rounds half up to two decimals from the exact binary value of a, so 1.005, which is stored
     * just below that value, becomes 1.0.
     */
    private double getTwo(double a) {
        BigDecimal b1 = new BigDecimal(a);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
