/*
 * Pages through an article's comments into a RecyclerView inside a pull-to-refresh layout.
 * onCreate loads page 1; refresh resets pageIndex to 1 and loadMore increments it, both then
 * calling getComments, whose callback moves to the UI thread and either replaces or extends the
 * adapter's list. pageIndex is the one piece of shared state: it names the page being requested
 * and is stepped back when that page turns out empty or fails.
 */
package com.garsario.mainapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.CommentInfo;
import com.garsario.mainapp.entity.CommentList;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.DateUtil;
import com.github.lany192.kv.KVUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论: the comments of the article given by the int extra "articleid", newest page first;
 * pull down reloads, pull up loads the next page.
 */
public class ArticleCommentActivity extends BaseActivity implements BaseRefreshListener {
    /**
     * 0 when the intent carries no "articleid" extra; sent as is to the server.
     */
    private int articleId;
    /**
     * 1-based page number of the latest request.
     */
    private int pageIndex = 1;
    private PullToRefreshLayout productRefresh;
    private View noData;
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment);
        articleId = getIntent().getIntExtra("articleid", 0);
        ((TextView) findViewById(R.id.titleBarName)).setText("评论");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noData = findViewById(R.id.no_data);
        productRefresh = findViewById(R.id.product_refresh);
        productRefresh.setRefreshListener(this);
        RecyclerView rcComment = findViewById(R.id.rc_comment);
        rcComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this);
        rcComment.setAdapter(adapter);
        getComments();
    }

    /**
     * Page 1 replaces the list, later pages append; an empty later page steps the index back.
     */
    private void getComments() {
        // The stored user id, or an empty string when none is saved, so the request never carries
        // null.
        String userId = KVUtils.get().getString("user_id") == null ? "" : KVUtils.get().getString("user_id");
        FeolApi.getListComment(userId, "", articleId, pageIndex + "", new HttpCallback<CommentList>() {
            @Override
            public void onSuccess(final CommentList data) {
                // Adapter and views are touched only from the UI thread; runOnUiThread runs the
                // block at once if already on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-zero errCode shows the server's message and leaves the list as it
                        // was.
                        if (data.getErrCode() != 0) {
                            showToast(data.getErrMsg());
                            return;
                        }
                        // A missing list is treated as an empty page.
                        List<CommentInfo> list = data.getCommentList() == null ? new ArrayList<CommentInfo>() : data.getCommentList();
                        if (pageIndex == 1) {
                            adapter.list.clear();
                            noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        } else if (list.size() == 0) {
                            // Example: at page 3, loadMore asks for page 4; an empty reply sets
                            // pageIndex back to 3, so the next pull up asks for page 4 again.
                            pageIndex--;
                            showToast(getString(R.string.no_more));
                        }
                        adapter.list.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(Exception e, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 is never stepped below; a failed later page is undone so the next
                        // load retries it.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        getComments();
        // The indicator is closed as soon as the request is sent; the list updates later when the
        // callback runs.
        productRefresh.finishRefresh();
    }

    @Override
    public void loadMore() {
        pageIndex++;
        getComments();
        productRefresh.finishLoadMore();
    }

    /**
     * Static, so it holds no hidden reference to the activity; the activity fills list directly
     * and then notifies.
     */
    private static class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
        private Context context;
        List<CommentInfo> list = new ArrayList<>();

        CommentAdapter(Context context) {
            this.context = context;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_date, tv_content;

            ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_content = itemView.findViewById(R.id.tv_content);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row reads nickname, formatted date and text from the same list entry at this
            // position.
            holder.tv_name.setText(list.get(position).getCommentPostUserNickName());
            holder.tv_date.setText(DateUtil.formatDate(list.get(position).getCommentPostDate()));
            holder.tv_content.setText(list.get(position).getCommentText());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
