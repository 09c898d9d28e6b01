/*
 * Stacks vertically a header label, the refreshable view made by the subclass (weight 1) and a
 * footer label, with both labels starting at height 0. onInterceptTouchEvent watches moves and
 * takes over the gesture once startPull finds the content at its top when pulling down, or in BOTH
 * mode at its bottom when pulling up. onTouchEvent then sets the pulled label's height to the drag
 * distance divided by FRICTION. A release at refreshHeight or more holds the label open and calls
 * the listener, and touches are passed through until onRefreshComplete resets everything.
 */
package com.garsario.mainapp.pullToRefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新/上拉加载的容器：头部提示、可刷新的View、底部提示竖排。
 * 可刷新的View在顶部时下拉、在底部时上拉（Mode.BOTH）；拉过refreshHeight松手即进入刷新并回调
 * OnRefreshListener2，onRefreshComplete()后收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * The drag is halved, so a 200px finger move opens the label by 100px.
     */
    private static final float FRICTION = 2f;
    /**
     * Values of pullState, which records the label the current gesture is opening; it stays NONE
     * until startPull decides.
     */
    private static final int NONE = 0, PULL_START = 1, PULL_END = 2;

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout, footerLayout;
    /**
     * touchSlop keeps small finger jitter from starting a pull. refreshHeight is both the release
     * threshold and the height the label holds while refreshing.
     */
    private final int touchSlop, refreshHeight;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private float downY;
    private int pullState = NONE;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: at density 3 this is 144px, so with FRICTION 2 the finger must travel 288px.
        refreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footerLayout = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        // Called from this constructor, before the subclass's own field initialisers and
        // constructor body run, so createRefreshableView must not rely on the subclass's fields.
        refreshableView = createRefreshableView(context, attrs);
        // The labels must be added before any pull, because setHeight changes the LayoutParams
        // given here and those exist only once the label is attached.
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * includeStart：头部的提示；includeEnd：底部的提示
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Builds a new proxy on each call, holding only the chosen labels. With both flags false,
        // its setters do nothing.
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.layouts.add(headerLayout);
        }
        if (includeEnd) {
            proxy.layouts.add(footerLayout);
        }
        return proxy;
    }

    /**
     * 刷新结束，收起头部和底部
     */
    public void onRefreshComplete() {
        refreshing = false;
        pullState = NONE;
        // Also used when a release falls short. The false flag resets the text to the pull label
        // while collapsing.
        headerLayout.setHeight(0, false);
        footerLayout.setHeight(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, no gesture is taken from the content, so it scrolls normally.
        if (refreshing) {
            return false;
        }
        // DOWN only records the start point. Returning false leaves taps and scrolls to the
        // content until a pull is recognised.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullState = NONE;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true once a pull starts sends the rest of the gesture to this view's
            // onTouchEvent.
            return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the DOWN. Returning true keeps the rest of the
                // gesture coming here.
                downY = ev.getY();
                pullState = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When interception started the pull, pullState is already set; otherwise
                // startPull is tried here.
                if (pullState != NONE || startPull(ev)) {
                    // The distance is measured away from the pulled edge and never goes below 0.
                    // Example: down at 100 and now at 400 with PULL_START gives 300/2 = 150.
                    int distance = (int) (Math.max(0, pullState == PULL_END ? downY - ev.getY() : ev.getY() - downY) / FRICTION);
                    pulledLayout().setHeight(distance, distance >= refreshHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL are handled alike. The decision uses the height last given by
                // setHeight, and short pulls collapse through onRefreshComplete.
                if (pullState != NONE && pulledLayout().getLayoutParams().height >= refreshHeight) {
                    // Set first so that further touches are ignored until onRefreshComplete.
                    refreshing = true;
                    pulledLayout().setHeight(refreshHeight, false);
                    // setHeight just set the pull text, so the refreshing text has to be set after
                    // it.
                    pulledLayout().setText(pulledLayout().refreshingLabel);
                    if (onRefreshListener != null) {
                        // pullState still tells which edge was pulled, because only DOWN or
                        // onRefreshComplete reset it and DOWN is ignored while refreshing.
                        if (pullState == PULL_START) {
                            onRefreshListener.onPullDownToRefresh(this);
                        } else {
                            onRefreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return false;
    }

    /**
     * 在顶部往下拉开始下拉刷新；Mode.BOTH时在底部往上拉开始上拉加载
     */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // canScrollVertically(-1) being false means the content is at its top. Example with a slop
        // of 24: a 30px downward move there gives PULL_START.
        if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
            pullState = PULL_START;
        } else if (dy < -touchSlop && mode == Mode.BOTH && !refreshableView.canScrollVertically(1)) {
            pullState = PULL_END;
        }
        return pullState != NONE;
    }

    private LoadingLayout pulledLayout() {
        return pullState == PULL_END ? footerLayout : headerLayout;
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * 头部/底部的提示文字
     */
    private static class LoadingLayout extends TextView implements ILoadingLayout {
        /**
         * lastUpdatedLabel is null until it is set. After that it is appended as a second line to
         * every text shown.
         */
        private CharSequence pullLabel, releaseLabel, refreshingLabel, lastUpdatedLabel;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel, CharSequence refreshingLabel) {
            super(context);
            setGravity(Gravity.CENTER);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.refreshingLabel = refreshingLabel;
        }

        /**
         * The shared LayoutParams are changed in place, so requestLayout is needed for the new
         * height to take effect.
         */
        void setHeight(int height, boolean release) {
            getLayoutParams().height = height;
            setText(release ? releaseLabel : pullLabel);
            requestLayout();
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            // setText(CharSequence) routes through this variant, so overriding it catches every
            // text change, including the labels set by setHeight.
            super.setText(lastUpdatedLabel == null ? text : text + "\n" + lastUpdatedLabel, type);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            // Takes effect at the next setText, not on the text already shown.
            lastUpdatedLabel = label;
        }

        @Override
        public void setLoadingDrawable(Drawable drawable) {
            // Places the drawable at the left of the text.
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }

        @Override
        public void setTextTypeface(Typeface tf) {
            setTypeface(tf);
        }
    }

    /**
     * 把提示设置转给选中的头部和/或底部
     */
    private static class LoadingLayoutProxy implements ILoadingLayout {
        /**
         * Filled by getLoadingLayoutProxy. Every setter below is applied to each label in this
         * list.
         */
        final List<LoadingLayout> layouts = new ArrayList<>();

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            for (LoadingLayout layout : layouts) layout.setLastUpdatedLabel(label);
        }

        @Override
        public void setLoadingDrawable(Drawable drawable) {
            for (LoadingLayout layout : layouts) layout.setLoadingDrawable(drawable);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            for (LoadingLayout layout : layouts) layout.setPullLabel(pullLabel);
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            for (LoadingLayout layout : layouts) layout.setRefreshingLabel(refreshingLabel);
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            for (LoadingLayout layout : layouts) layout.setReleaseLabel(releaseLabel);
        }

        @Override
        public void setTextTypeface(Typeface tf) {
            for (LoadingLayout layout : layouts) layout.setTextTypeface(tf);
        }
    }
}
