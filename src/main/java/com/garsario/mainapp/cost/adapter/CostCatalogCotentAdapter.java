/*
 * Shows a list of strings, one per row inflated from item_cost_content, and reports taps by
 * position through an optional listener. The list is held by reference, so a caller that changes
 * it must notify the adapter for the rows to match.
 */
package com.garsario.mainapp.cost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;

import java.util.List;

/**
 * Calculators of the selected cost category, one name per row; a tap reports the row's position.
 */
public class CostCatalogCotentAdapter extends RecyclerView.Adapter<CostCatalogCotentAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and shared with the caller; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    public List<String> list;

    public CostCatalogCotentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cost_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The name view is found once per holder, not on every bind.
        holder.tv_name = view.findViewById(R.id.tv_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still applies; until
                // one is set, taps do nothing.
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
