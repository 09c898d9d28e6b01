/*
 * Lists followed tags by name, each with an enter button that opens ChildProductActivity1 for that
 * tag. The button handler puts the tag's code in the childCode extra and starts the activity only
 * when ClickUtils.isFastClick() returns true. The list is held by reference: the constructor and
 * notifyData keep the caller's list, and getItemCount reads it directly, so after the one-argument
 * constructor notifyData must supply a list before the view lays out rows.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ChildProductActivity1;
import com.garsario.mainapp.index.enty.FollowProduct;
import com.garsario.mainapp.tools.ClickUtils;

import java.util.List;

public class ProductNiceAdapter extends RecyclerView.Adapter<ProductNiceAdapter.ViewHolder> {
    private Context context;//上下文
    public List<FollowProduct.TagListBean> list;
    private OnItemClickListener listener;
    private OnViewClickListener listeners;
    //传递数据集合的构造方法

    public ProductNiceAdapter(Context context,  List<FollowProduct.TagListBean> list) {
        this.context = context;
        this.list = list;
    }


    public ProductNiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the caller's list without copying and rebinds every row.
     */
    public void notifyData( List<FollowProduct.TagListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_list_view, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.productAttentionName = (TextView) view.findViewById(R.id.productAttentionName);
        holder.iv_title = view.findViewById(R.id.produceEnterBtn);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.productAttentionName.setText(list.get(position).getTagName());
        //进入按钮的点击事件
        holder.iv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(context, ChildProductActivity1.class);
                    // The tag is looked up at tap time with the bound position, so the code comes
                    // from whatever list is held when the button is pressed.
                    intent.putExtra("childCode", list.get(position).getTagCode());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //创建ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productAttentionName;
        Button iv_title;

        ViewHolder(View view) {
            super(view);
        }
    }

    //定义接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnViewClickListener {
        void onClick(int position);
    }

    //用于外部调用监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //用于外部调用监听器的方法
    public void setOnViewClickListener(OnViewClickListener listeners) {
        this.listeners = listeners;
    }
}
