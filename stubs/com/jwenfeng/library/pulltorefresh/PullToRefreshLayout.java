// Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh, not served by any registry): pull down to refresh, pull up to load more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content child. A drag down while the content is at its top, or up while it is at
 * its bottom, moves the content; released past the header height it calls the listener's
 * refresh() or loadMore() and holds until finishRefresh() or finishLoadMore().
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private BaseRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = IDLE;
    private float downY;
    private float offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, Gravity.TOP);
        footer = bar(context, Gravity.BOTTOM);
        moveTo(0);
    }

    private TextView bar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xff666666);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Colour resource of the footer's text. */
    public void setmFooterView(int colorRes) {
        footer.setTextColor(getContext().getColor(colorRes));
    }

    /** Colour resource of the header's text. */
    public void setmHeaderViewTc(int colorRes) {
        header.setTextColor(getContext().getColor(colorRes));
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            moveTo(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - barHeight);
        footer.setTranslationY(y + barHeight);
        if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else {
            header.setText(y >= barHeight ? "释放立即刷新" : "下拉刷新");
        }
        if (state == LOADING) {
            footer.setText("正在加载...");
        } else {
            footer.setText(-y >= barHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (state != IDLE || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && canRefresh && !content.canScrollVertically(-1)) {
                state = PULL_DOWN;
            } else if (dy < -touchSlop && canLoadMore && !content.canScrollVertically(1)) {
                state = PULL_UP;
            }
            if (state != IDLE) {
                downY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == IDLE) {
            // No child took the gesture: look for the pull here.
            onInterceptTouchEvent(ev);
            return true;
        }
        if (state != PULL_DOWN && state != PULL_UP) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = (ev.getY() - downY) / 2;
                float limit = barHeight * 2;
                moveTo(state == PULL_DOWN ? Math.max(0, Math.min(y, limit)) : Math.min(0, Math.max(y, -limit)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && offset >= barHeight && listener != null) {
                    state = REFRESHING;
                    moveTo(barHeight);
                    listener.refresh();
                } else if (state == PULL_UP && -offset >= barHeight && listener != null) {
                    state = LOADING;
                    moveTo(-barHeight);
                    listener.loadMore();
                } else {
                    state = IDLE;
                    moveTo(0);
                }
                return true;
        }
        return true;
    }
}
