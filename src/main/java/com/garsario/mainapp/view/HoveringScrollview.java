/*
 * Forwards the vertical scroll position to one listener on every scroll change. This covers user
 * drags, flings and programmatic scrolls alike. Setting a new listener replaces the old one, and
 * null stops reporting.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把纵向滚动距离报告给OnScrollListener的ScrollView（文章页据此切换标题）
 */
public class HoveringScrollview extends ScrollView {
    private OnScrollListener onScrollListener;

    public HoveringScrollview(Context context) {
        this(context, null);
    }

    public HoveringScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The call to super comes first, so the ScrollView's own handling is done before the
        // listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new vertical offset t is passed on; the horizontal offset and the previous
            // values are dropped.
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
