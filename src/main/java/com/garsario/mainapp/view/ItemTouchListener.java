/*
 * Watches RecyclerView touches to report taps and long presses on children, drag the whole list,
 * and tell an ITouch on each lift whether the finger moved sideways. Pinch scaling goes to a
 * ScaleGestureDetector: intercept stores the RecyclerView and builds a fresh detector on each call
 * that does not end in a click, and returns true while two or more fingers are down, so
 * RecyclerView then sends events to onTouchEvent, which only feeds the detector. The detector's
 * callbacks fix a base span at pinch start, average the span during the pinch, and keep the final
 * level so the next pinch multiplies from it.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchListener
 */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private int touchSlop;    // 手指抖动最小值
    private OnItemClickListener mListener;       // 点击事件回调
    private ITouch mTouch;                       // 触摸回调

    RecyclerView recView;       // 控件
    ScaleGestureDetector scaleDetector;  // 多指动作管理类
    /**
     * Span at pinch start; onScale divides the averaged span by it to get the level.
     */
    float scaleBase = 1;              // 调整基数
    float scaleLevel = 1;             // 缩放等级
    /**
     * Running mean: each onScale moves it halfway to the current span, smoothing jumps.
     */
    float average = 1;                // 均值
    /**
     * 0 until the first pinch ends, then the level that pinch reached.
     */
    float scaledRecord = 0;           // 记录上次的缩放等级

    // 监听回调
    public interface OnItemClickListener {
        // 点击监听
        void onItemClick(View view, int position);
        // 长按监听
        void onItemLongClick(View view, int position);
    }

    // 触摸回调
    public interface ITouch {
        // 多指回调
        void onTouchPointerMult();
        // 单指回调
        void onTouchPointerSingle();
    }


    /*变量定义*/
    private float actionX;
    private float actionY;

    private long mDownTime;
    private int mLastDownX;
    private int mLastDownY;
    private int moveType;
    private float spacing;
    private float translationX;
    private float translationY;
    private boolean isSingleTapUp = false;  // 是否点击
    private boolean isLongPressUp = false;  // 是否长按
    private boolean isMove;    // 是否是移动
    private float scale = 1f;  // 缩放级别

    // 起始点坐标
    float x1 = 0.0f;
    /**
     * With x1, the down point in view coordinates, compared with the lift point on ACTION_UP.
     */
    float y1 = 0.0f;

    public ItemTouchListener(Context context, final OnItemClickListener listener, ITouch listener1) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        mListener = listener;
        mTouch = listener1;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: //单指触碰时
                x1 = event.getX();
                y1 = event.getY();
                mLastDownX = x;
                mLastDownY = y;
                mDownTime = System.currentTimeMillis();
                isMove = false;
                moveType = 1;   // 单指点击
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //双指触碰时
                moveType = 2;   // 二指点击
                spacing = getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE: //触碰移动时
                // 手指移动时，判断是否为移动事件
                if(Math.abs(x - mLastDownX) > touchSlop || Math.abs(y - mLastDownY) > touchSlop) {
                    isMove = true;
                }
                // Adds the raw-screen delta since the last event to the running offset, then moves
                // the anchor forward.
                if(moveType == 1) {
                    // 累加控件的拖动偏移量
                    translationX = translationX + event.getRawX() - actionX;
                    translationY = translationY + event.getRawY() - actionY;
                    recyclerView.setTranslationX(translationX);
                    recyclerView.setTranslationY(translationY);
                    // 记录按下点的坐标
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else if(moveType == 2) {
                    scale = scale * getSpacing(event) / spacing;           // 写入缩放系数
                    recyclerView.setScaleX(scale);
                    recyclerView.setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP://双指离开屏幕时
                moveType = 0;
                break;
            case MotionEvent.ACTION_UP://最后一个手指离开屏幕时
                // 比较抬起点与起始点的坐标偏移
                float upX = event.getX();
                float upY = event.getY();
                // Down (100,100), up (160,120): x changed and dy 20 ≤ dx 60, so Mult; up at
                // (100,150) gives Single because x is unchanged.
                if (upX != x1 && !(Math.abs(upY - y1) > Math.abs(upX - x1))) {
                    if (mTouch != null) {
                        mTouch.onTouchPointerMult();
                    }
                } else {
                    if (mTouch != null) {
                        mTouch.onTouchPointerSingle();
                    }
                }
                // Reset so the next gesture compares against its own down point.
                x1 = 0.0f;
                y1 = 0.0f;
                // 手指抬起时如果不是移动事件，则单击
                if (!isMove) {
                    // Over 1000 ms is a long press, else a tap, both only if the finger stayed
                    // within touch slop.
                    if ((System.currentTimeMillis() - mDownTime) > 1000) {
                        isLongPressUp = true;
                    } else {
                        isSingleTapUp = true;
                    }
                }
                break;
        }
        // Returning here skips the detector rebuild below.
        if (isSingleTapUp) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            isSingleTapUp = false;
            if (childView != null) {
                mListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                return true;
            } else {
                return false;
            }
        }
        if (isLongPressUp) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            isLongPressUp = false;
            if (childView != null) {
                mListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                return true;
            } else {
                return false;
            }
        }
        // onTouchEvent and the scale callbacks depend on these being set by an earlier intercept
        // call.
        this.recView = recyclerView;
        scaleDetector = new ScaleGestureDetector(recView.getContext(), this);
        return event.getPointerCount() > 1;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Drag and tap handling happen only in the intercept path; events here only drive pinch
        // scaling.
        scaleDetector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Base and average 200, span 300: average 250, level 1.25; if the last pinch ended at 1.2,
        // the level becomes 1.5.
        average = (average + detector.getCurrentSpan()) / 2; // span is a distance
        String TAG = "onScaleBegin";
        Log.e(TAG, "onScale: average=" + average);
        scaleLevel = average / scaleBase;             // 计算缩放等级
        if (scaledRecord != 0){                       // 检查是否多次缩放
            scaleLevel *= scaledRecord;               // 如果多次则追加缩放等级
        }
        recView.setScaleX(scaleLevel);                // 设置缩放等级
        recView.setScaleY(scaleLevel);
        recView.invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Pivot at the fingers' midpoint so the view scales around the pinch center.
        recView.setPivotX(detector.getFocusX());                // 设置起始点坐标
        recView.setPivotY(detector.getFocusY());
        // Equal base and average make the first step start from level 1, times any recorded level.
        average = scaleBase = detector.getCurrentSpan();        // 设置基数和均值为同一个值
        String TAG = "onScaleBegin";
        Log.e(TAG, "onScaleBegin: average=" + average);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // scaleLevel already includes the earlier record, so levels compound across pinches.
        scaledRecord = scaleLevel;                      // 记录上次放大使用的等级
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Distance between pointer indexes 0 and 1, needing two pointers.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
