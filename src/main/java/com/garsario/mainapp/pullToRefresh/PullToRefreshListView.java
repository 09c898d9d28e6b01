/*
 * Supplies a ListView as the refreshable child of PullToRefreshBase: createRefreshableView builds
 * the inner list, and setAdapter passes adapters straight to it. The inner list is an
 * EmptyViewMethodAccessor whose setEmptyViewInternal runs ListView's own empty-view handling.
 */
package com.garsario.mainapp.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garsario.mainapp.pullToRefresh.internal.EmptyViewMethodAccessor;

/**
 * 可下拉刷新、上拉加载的ListView
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new InternalListView(context);
        // android.R.id.list is the platform's standard list id, so code that looks the list up by
        // that id finds this one.
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    private static class InternalListView extends ListView implements EmptyViewMethodAccessor {

        InternalListView(Context context) {
            super(context);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }
}
