/*
 * Drags and pinch-scales a whole RecyclerView by setting its translation and scale from touch
 * events, and reports a tap or long press on the child under the finger when it lifts. Both touch
 * methods run the same drag and pinch handling on the shared fields, so offsets accumulate
 * whichever one receives an event. Intercept returns true while two or more fingers are down,
 * which makes RecyclerView send the rest of the gesture to onTouchEvent. Callers use modify and
 * modify1 to resync the stored offsets and scale, since each later move builds on them.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchListener
 */
public class ItemToch implements RecyclerView.OnItemTouchListener {

    /**
     * Scaled to screen density; a move counts as a drag only when x or y strays more than this
     * from the down point.
     */
    private int touchSlop;    // 手指抖动最小值
    private OnItemClickListener mListener;

    // 监听回调
    public interface OnItemClickListener {
        // 点击监听
        void onItemClick(View view, int position);
        // 长按监听
        void onItemLongClick(View view, int position);
        // 动态拖动位置
        void onTranslation(float x, float y);
    }

    /**
     * Raw screen position of the previous event, moved forward after each drag step so deltas
     * never repeat.
     */
    private float actionX;
    private float actionY;
    private float degree;
    private long mDownTime;
    private int mLastDownX;
    private int mLastDownY;
    /**
     * 1 while one finger drags, 2 after a second finger lands, 0 after a finger lifts; moves act
     * only on 1 or 2.
     */
    private int moveType;
    private float rotation;
    private float spacing;
    private float translationX;
    private float translationY;
    private boolean isSingleTapUp = false;  // 是否点击
    private boolean isLongPressUp = false;  // 是否长按
    private boolean isMove;    // 是否是移动
    /**
     * Starting factor the first pinch multiplies; modify1 replaces it.
     */
    private float scale = 0.7f;

    public ItemToch(Context context, final OnItemClickListener listener) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch ( event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN: //单指触碰时
                moveType = 1;   // 单指点击
                actionX = event.getRawX();
                actionY = event.getRawY();
                mDownTime = System.currentTimeMillis();
                isMove = false;
                mLastDownX = x;
                mLastDownY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //双指触碰时
                moveType = 2;   // 二指点击
                spacing = getSpacing(event);
                break;
            // With slop 8, drifting from (100,200) to (103,205) leaves isMove false, so the lift
            // still counts as a tap.
            case MotionEvent.ACTION_MOVE: //触碰移动时
                // 手指移动时，判断是否为移动事件
                if(Math.abs(x - mLastDownX) > touchSlop || Math.abs(y - mLastDownY) > touchSlop) {
                    isMove = true;
                }
                // Example: translationX 50, anchor rawX 300, event rawX 320 gives translationX 70
                // and anchor 320.
                if(moveType == 1) {
                    // 累加控件的拖动偏移量
                    translationX = translationX + event.getRawX() - actionX;
                    translationY = translationY + event.getRawY() - actionY;

                    recyclerView.setTranslationX(translationX);
                    recyclerView.setTranslationY(translationY);
                    // 记录按下点的坐标
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                    // 回调拖动位置
                    mListener.onTranslation(translationX, translationY);
                } else if(moveType == 2) {
                    // Ratio of current spacing to the spacing at second-finger down: 0.7 with 220
                    // px now versus 200 px then gives 0.77.
                    scale = scale * getSpacing(event) / spacing;           // 写入缩放系数
                    recyclerView.setScaleX(scale);
                    recyclerView.setScaleY(scale);

                }
                break;
            case MotionEvent.ACTION_POINTER_UP://双指离开屏幕时
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP://最后一个手指离开屏幕时
                // 手指抬起时如果不是移动事件，则单击
                if(!isMove) {
                    // Held still over 1000 ms is a long press, otherwise a tap.
                    if((System.currentTimeMillis() - mDownTime) > 1000) {
                        isLongPressUp = true;
                    } else {
                        isSingleTapUp = true;
                    }
                }
                break;
        }
        // Flags are set only on ACTION_UP and cleared here in the same call, so each lift fires at
        // most one callback.
        if(isSingleTapUp) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            isSingleTapUp = false;
            if (childView != null) {
                mListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                return true;
            } else {
                return false;
            }
        }
        if(isLongPressUp) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            isLongPressUp = false;
            if (childView != null) {
                mListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                return true;
            } else {
                return false;
            }
        }
        return event.getPointerCount() > 1;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch ( event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN: //单指触碰时
                moveType = 1;
                actionX =  event.getRawX();
                actionY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //双指触碰时
                moveType = 2;
                spacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP://双指离开屏幕时
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP://最后一个手指离开屏幕时
                moveType = 0;
                break;
            case MotionEvent.ACTION_MOVE: //触碰移动时
                if(moveType == 1) {
                    // 累加控件的拖动偏移量
                    translationX = translationX + event.getRawX() - actionX;
                    translationY = translationY + event.getRawY() - actionY;
                    recyclerView.setTranslationX(translationX);
                    recyclerView.setTranslationY(translationY);
                    // 记录按下点的坐标
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                    mListener.onTranslation(translationX, translationY);
                } else if(moveType == 2) {
                    scale = scale * getSpacing(event) / spacing;           // 写入缩放系数
                    recyclerView.setScaleX(scale);
                    recyclerView.setScaleY(scale);

                }
                break;

        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Distance between pointer indexes 0 and 1, so the event needs two pointers; (0,0) and (30,40)
     * give 50.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /* 修正位置 */
    public void modify(float translationX, float translationY){
        // Changes only the stored values, not the view; the next drag adds its delta to them.
        this.translationX = translationX;
        this.translationY = translationY;
    }

    /* 修正缩放 */
    public void modify1(float scale){
        this.scale = scale;
    }
}
