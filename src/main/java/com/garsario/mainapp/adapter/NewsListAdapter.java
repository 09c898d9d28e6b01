/*
 * Feeds a ListView with article summaries, showing each ArticleSimInfo's title and publish date in
 * an item_home_page_new_content row. getView reuses rows through the ViewHolder tag pattern and
 * attaches a click handler that opens ArticleContentActivity for that row's article. The list is
 * public and read live by getCount and getItem, so callers that change it must call
 * notifyDataSetChanged themselves.
 */
package com.garsario.mainapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.entity.ArticleSimInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    public List<ArticleSimInfo> articleSimInfoList = new ArrayList<>();
    private Context context;

    public NewsListAdapter(Context context,
                           List<ArticleSimInfo> articleSimInfoList) {
        this.context = context;
        this.articleSimInfoList = articleSimInfoList;
    }

    @Override
    public int getCount() {
        return articleSimInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return articleSimInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh inflation looks up the two TextViews; a recycled row gets them back from
        // its tag, so findViewById does not run on every scroll.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_home_page_new_content, null);
            holder.newContentTitle = (TextView) convertView.findViewById(R.id.newContentTitle);
            holder.newsContentDate = (TextView) convertView.findViewById(R.id.newsContentDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ArticleSimInfo article = articleSimInfoList.get(position);
        // A null entry skips binding, leaving whatever text and click handler the recycled row
        // already had.
        if (article != null) {
            holder.newContentTitle.setText(article.getArticleTitle());
            holder.newsContentDate.setText(article.getArticlePublishDate());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("JIGUANG-JMLink", "NewsListadapter: 从这里唤醒的app");
                    // The extras carry a fixed source label under "cn" and the article id under
                    // "article_serializable_id" for the opened activity.
                    Intent intent = new Intent(context, ArticleContentActivity.class);
                    intent.putExtra("cn", "消息列表");
                    intent.putExtra("article_serializable_id", article.getArticleId());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        TextView newContentTitle;
        TextView newsContentDate;
    }

}
