/*
 * Displays each EnroSbean name as a text chip in item_meeting_text, coloured by its select flag,
 * and reports taps as positions through OnItemClickListener. The adapter never changes a flag
 * itself, so a new selection shows only after the caller changes isSelect on the shared list and
 * calls a notify method, which makes onBindViewHolder repaint. Because both chip colours are set
 * on every bind, repainting after such a change is enough to move the highlight.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.EnroSbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select chips of the enrolment form (company nature). Selected chips use top_bar_bg, the rest bg_4.
 */
public class EnrollpopAdapter extends RecyclerView.Adapter<EnrollpopAdapter.ViewHolder> {
    private Context context;
    /**
     * The initial empty list is always replaced in the constructor, so the rows are exactly the
     * caller's list.
     */
    public List<EnroSbean> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so the flags the caller sets through list are the ones shown.
     */
    public EnrollpopAdapter(Context context, List<EnroSbean> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_text, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = view.findViewById(R.id.tv_title);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getName());
        // Both branches set the look, because a recycled holder keeps the previous row's state.
        if (list.get(position).isSelect()) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.top_bar_bg));
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.bg_4));
        }
        // A new handler per bind carries the position just bound; a recycled chip therefore
        // reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Null until setOnItemClickListener is called, and taps are then ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
