/*
 * Shows article entries as rows with a title and a formatted publish date, and shows at most five
 * of them. Callers fill the backing list through addAll or clear, and each call refreshes the
 * whole list. Each bound row reports its position to the item click listener when tapped, so a
 * listener must be set before rows can be clicked. The view-click listener is stored but is not
 * called anywhere in this adapter.
 */
package com.garsario.mainapp.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.SteelPlan2;
import com.garsario.mainapp.tools.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAnalysisAdapter extends RecyclerView.Adapter<HomeAnalysisAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so addAll and clear can be called before any data arrives; the two-argument
     * constructor replaces it with the caller's own list, so later addAll and clear change that
     * list too.
     */
    public List<SteelPlan2.DataBean.ArticleListBean> list = new ArrayList<>();
    public HomeAnalysisAdapter(Context context) {
        this.context = context;
    }
    public HomeAnalysisAdapter(Context context, List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Appends rather than replaces: two calls with three items each leave six entries, of which
     * the first five are shown.
     */
    public void addAll(List<SteelPlan2.DataBean.ArticleListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public HomeAnalysisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so RecyclerView can add the row itself
        // and the layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_page_new_content,parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.newContentTitle=(TextView)view.findViewById(R.id.newContentTitle);
        holder.newsContentDate=(TextView)view.findViewById(R.id.newsContentDate);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView newsContentDate,newContentTitle;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onBindViewHolder(final HomeAnalysisAdapter.ViewHolder holder, final int position) {
        holder.newContentTitle.setText(list.get(position).getArticleTitle());
        // The raw publish date value is passed through the shared date formatter before display.
        holder.newsContentDate.setText(DateUtil.formatDate( list.get(position).getArticlePublishDate()));
        // Clears any compound drawables on the date view, so a recycled row never keeps an icon
        // set elsewhere.
        holder.newsContentDate.setCompoundDrawables( null,null, null, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time to the listener set through
                // setOnItemClickListener.
                listener.onClick(position);
            }
        });
    }

        @Override
        public int getItemCount() {
            // Caps the row count at five: a list of eight gives five rows and items five to seven
            // are never bound, while a list of three gives three rows.
            if (list.size()>5){
                return 5;
            }else {
                return list.size();
            }

        }

        public interface OnItemClickListener {
            void onClick(int position);
        }

        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnViewClickListener {
            void onClick(int position);
        }

        private OnViewClickListener listeners;
        public void setOnViewClickListener(OnViewClickListener listeners) {
            this.listeners = listeners;
        }

}
