/*
 * Shows a RecyclerView list of colour entries, and each row pairs a name label with one of two
 * colour swatch views. The type flag set at construction decides which swatch is shown and whether
 * rows are clickable. A click passes the row position to the listener given to
 * setOnViewClickListener. addAll and clear change the list in place and redraw every row.
 */
package com.garsario.mainapp.Datacenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.Datacenter.bean.ColorTyep;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CfoPriceHomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private Context context;
    public boolean type;
    /**
     * Starts as an empty list for the one-argument constructor. The three-argument constructor
     * replaces it with the caller's list, so addAll and clear then change that caller's list.
     */
    public List<ColorTyep> list = new ArrayList<>();

    public DataAdapter(Context context, List<ColorTyep> list, boolean type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Leaves type false, so rows show the second swatch and get no click handler.
     */
    public DataAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<ColorTyep> cfolist) {
        list.addAll(cfolist);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The child views are found once here and kept on the holder, so binding does not search
        // the row again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_data, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.view_text = (TextView) view.findViewById(R.id.view_text);
        viewHolder.view_color = view.findViewById(R.id.view_color);
        viewHolder.view_color1 = view.findViewById(R.id.view_color1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.view_text.setText(list.get(position).getName());
        if (type) {
            viewHolder.view_color.setVisibility(View.VISIBLE);
            viewHolder.view_color1.setVisibility(View.GONE);
            // getColor must return a string that Color.parseColor accepts, such as "#FF0000", or
            // binding throws IllegalArgumentException.
            viewHolder.view_color.setBackgroundColor(Color.parseColor(list.get(position).getColor()));
            // The position is fixed when the row is bound; addAll and clear call
            // notifyDataSetChanged, which rebinds the rows so the positions are renewed.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners.onClick(position);
                }
            });
        } else {
            viewHolder.view_color.setVisibility(View.GONE);
            viewHolder.view_color1.setVisibility(View.VISIBLE);
            viewHolder.view_color1.setBackgroundColor(Color.parseColor(list.get(position).getColor()));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView view_text;
        View view_color;
        View view_color1;


        ViewHolder(View view) {
            super(view);
        }
    }

    private CfoPriceHomeAdapter.OnViewClickListener listeners;

    public void setOnViewClickListener(CfoPriceHomeAdapter.OnViewClickListener listeners) {
        this.listeners = listeners;
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }
}
