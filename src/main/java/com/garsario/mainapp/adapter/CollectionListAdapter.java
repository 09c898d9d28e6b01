/*
 * Binds a list of saved articles to RecyclerView rows that show a title and a favorite date, with
 * an optional selection icon. Two switches change behaviour, and each rebinds all rows:
 * setEditMode shows or hides the check icon, and setItemCanClick decides whether tapping the row
 * layout opens the article or is forwarded to the registered OnItemClickListener. Taps on the
 * row's root view are always forwarded to that listener, which receives the current adapter
 * position and the whole backing list.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.entity.CollectionBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*STEP 1 指定 RecyclerView.Adapter<RecyclerView.ViewHolder>()适配器派生类的类型参数为 ViewHolder*/
public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {
    private Context context;
    private List<CollectionBean> collectionBeanList;

    /**
     * 能否点击
     **/
    private boolean isCanClick = true;

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Zero (MYLIVE_MODE_CHECK) hides the check icon; any other value shows it with the checked or
     * unchecked drawable chosen by isSelect.
     */
    int mEditMode = MYLIVE_MODE_CHECK;// 0原始状态1.可进入多选状态


    private static final int MYLIVE_MODE_CHECK = 0; // 操作模式

    /*STEP 2 构造函数*/
    public CollectionListAdapter(Context context, List<CollectionBean> collectionBeanList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.collectionBeanList = collectionBeanList;
    }

    /*STEP 3 设置操作模式*/
    public void setEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
        // Rebinding every row is what applies the new mode to rows already on screen.
        notifyDataSetChanged();
    }

    /*STEP 4 创建ViewHolder派生类，每一个用到控件的实例引用，定义在这里，方便快捷的访问。*/
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView collectionContentTitle;
        TextView collectionContentDate;
        RelativeLayout collectionIntentLayout;
        ImageView mCheckBox;

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /*STEP 5 onCreateViewHolder 载入子项布局，并创建viewHolder实例， 绑定到View上*/
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_collection_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        /*STEP 6 绑定*/
        viewHolder.collectionContentTitle = (TextView) view.findViewById(R.id.collectionContentTitle);
        viewHolder.collectionContentDate = (TextView) view.findViewById(R.id.collectionContentDate);
        viewHolder.collectionIntentLayout = (RelativeLayout) view.findViewById(R.id.collectionIntentLayout);
        viewHolder.mCheckBox = (ImageView) view.findViewById(R.id.check_box);

        return viewHolder;
    }

    /*STEP 7 onBindViewHolder 更新控件显示的内容。*/
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CollectionBean collectionBean = collectionBeanList.get(position);
        // A null entry binds nothing, so a recycled row keeps the previous entry's content.
        if (collectionBean != null) {
            /*STEP 8 显示*/
            holder.collectionContentTitle.setText(collectionBean.getArticleTitle());
            try {
                // If the date can't be parsed, the stack trace is printed and the date view keeps
                // whatever text it already had.
                holder.collectionContentDate.setText(dealDateFormat(collectionBean.getFavoriteDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            /*STEP 9 绑定设置显示器件状态值*/
            //load the cuurent data. If operation mode, display selected state
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder.mCheckBox.setVisibility(View.VISIBLE);
                if (collectionBean.isSelect())
                    holder.mCheckBox.setImageResource(R.drawable.ic_checked);
                else
                    holder.mCheckBox.setImageResource(R.drawable.ic_uncheck);
            }

            /*STEP 10 绑定处理事件*/
            if (isCanClick) {
                holder.collectionIntentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ArticleContentActivity.class);
                        Log.e("JIGUANG-JMLink", "CollectionListAdapter: 从这里唤醒的app");
                        // The opened screen is given only the article id, under this key.
                        intent.putExtra("article_serializable_id", collectionBean.getArticleId());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.collectionIntentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time rather than using the bound
                        // position, which can be stale after items move or are removed.
                        mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), collectionBeanList);
                    }
                });
            }
            // This listener is set in both click modes, so setOnItemClickListener must have been
            // called before any row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), collectionBeanList);
                }
            });
        }
    }

    /*STEP 11 返回行数 RecyclerView 的行数，也即 Adapter 适配器的主要数据源的数据条数*/
    @Override
    public int getItemCount() {
        return collectionBeanList.size();
    }

    // 日期格式转换
    public static String dealDateFormat(String oldDate) throws ParseException {
        // Parses local time without a zone, for example "2020-05-03T14:22:10", and ignores any
        // trailing text after the seconds. The resulting Date's toString text is parsed again with
        // an English pattern and then formatted, so the example returns "2020-05-03". Input that
        // does not match the first pattern throws ParseException.
        Date date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldDate);
        DateFormat df2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        Date date2 = df2.parse(date1.toString());
        DateFormat df3 = new SimpleDateFormat("yyyy-MM-dd");
        return df3.format(date2);
    }

    public interface OnItemClickListener {

        void onItemClickListener(int position, List<CollectionBean> collectionBeanList);

    }

    public List<CollectionBean> getMyLiveList() {
        // Creates an empty list when none was given. The returned list is the backing list itself,
        // so changes to it show only after a notify call.
        if (collectionBeanList == null) {
            collectionBeanList = new ArrayList<>();
        }
        return collectionBeanList;
    }

    //是否可以点击
    public void setItemCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
