/*
 * A clickable overlay holding a centred ProgressBar; its visibility alone shows the loading state.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载状态遮罩：LOADING时显示转圈，GONE时隐藏；postLoadState可以在任何线程调用
 */
public class UniversalLoadingView extends FrameLayout {

    public enum State {
        LOADING, GONE
    }

    public UniversalLoadingView(Context context) {
        this(context, null);
    }

    public UniversalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);     // 加载时挡住下面的点击
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void postLoadState(final State state) {
        // Posting moves the visibility change onto the view's UI thread; calls apply in the order
        // they were posted, so the last one wins.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(state == State.LOADING ? VISIBLE : GONE);
            }
        });
    }
}
