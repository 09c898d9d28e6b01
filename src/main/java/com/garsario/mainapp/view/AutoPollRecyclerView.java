/*
 * Scrolls the list on its own by re-posting one Runnable on the view's message queue. running says
 * whether that loop continues, and canRun says whether start() is in effect, so a touch can pause
 * the loop without cancelling it. start and stop are the public controls; touch events only pause
 * and resume within what they allow.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的RecyclerView：start()后每16ms滚动2px，手指按下时暂停，抬起后继续
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;     // 正在自动滚动
    private boolean canRun;      // 调用过start()，触摸结束后恢复滚动

    /**
     * Re-posts itself only while running is true, so clearing the flag ends the loop even if one
     * run is already dequeued.
     */
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // The scroll covers both axes; the layout manager moves only along the axis it
                // supports, so the same view works for horizontal and vertical lists.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending task, so calling start twice never leaves two loops
        // each scrolling 2 px.
        stop();
        canRun = true;
        resume();
    }

    public void stop() {
        canRun = false;
        pause();
    }

    private void resume() {
        // Removing first keeps exactly one pending task after any number of resumes.
        removeCallbacks(autoPollTask);
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    private void pause() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After stop(), lifting the finger does not restart scrolling; only a touch that
                // interrupted a started list does.
                if (canRun) {
                    resume();
                }
                break;
        }
        // The normal RecyclerView handling still runs, so the user can drag and fling while
        // auto-scroll is paused.
        return super.onTouchEvent(e);
    }
}
