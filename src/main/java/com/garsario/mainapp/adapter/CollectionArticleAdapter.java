/*
 * Lists favorited articles, one item_collection_article row per CollectionArticle.FavListBean,
 * with title and favorite date. The public flag lome switches every row between two modes: with
 * swiping enabled and the checkbox hidden, or with swiping disabled and the checkbox shown. Row
 * taps on ll_all go to the setOnItemClickListener listener with the position. Delete and checkbox
 * taps go to the setOnViewClickListener listener with the position, the holder and a type code: 1
 * for delete, 3 for the checkbox.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CollectionArticle;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.SwipeMenuLayout.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionArticleAdapter extends RecyclerView.Adapter<CollectionArticleAdapter.ViewHolder>{

    private Context context;
    /**
     * Public and kept for the adapter's lifetime; each bean's isTrue flag keeps that row's
     * checkbox state across recycling.
     */
    public List<CollectionArticle.FavListBean> list = new ArrayList<>();
    /**
     * Read only in onBindViewHolder, so after changing it the caller must rebind the rows, e.g.
     * with notifyDataSetChanged, before the new mode shows.
     */
    public boolean lome = true;

    public CollectionArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the current rows and rebinds all of them.
     */
    public void addAll(List<CollectionArticle.FavListBean> list2){
        this.list.addAll(list2);
        notifyDataSetChanged();

    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_article, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.cb_coolection = view.findViewById(R.id.cb_coolection);
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_date = view.findViewById(R.id.tv_date);
        viewHolder.btn_delete = view.findViewById(R.id.btn_delete);
        viewHolder.ll_all = view.findViewById(R.id.ll_all);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.tv_title.setText(list.get(position).getArticleTitle());
        viewHolder.tv_date.setText(DateUtil.getStringData(list.get(position).getFavoriteDate()));
        viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type code 1 tells the shared view listener that the delete button was pressed.
                listeners.onClick(position,viewHolder,1);
            }
        });
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
        // The checked state comes from the bean on every bind, since a recycled checkbox keeps its
        // last state.
        viewHolder.cb_coolection.setChecked(list.get(position).isTrue());

        // The cast requires the inflated row's root view to be a SwipeMenuLayout.
        if (lome){
            ((SwipeMenuLayout) viewHolder.itemView).setSwipeEnable(true);
            viewHolder.cb_coolection.setVisibility(View.GONE);
        }else {
            ((SwipeMenuLayout) viewHolder.itemView).setSwipeEnable(false);
            viewHolder.cb_coolection.setVisibility(View.VISIBLE);
        }

        viewHolder.cb_coolection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the callback, so the listener already sees the new
                // isTrue value; type code 3 marks a checkbox tap.
                if (viewHolder.cb_coolection.isChecked()){
                    list.get(position).setTrue(true);
                }else {
                    list.get(position).setTrue(false);
                }
                listeners.onClick(position,viewHolder,3);
            }
        });

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_date;
        LinearLayout ll_all;
        CheckBox cb_coolection;
        Button btn_delete;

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
        void onClick(int position,ViewHolder viewHolder,int type);
    }

}
