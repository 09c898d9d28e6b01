/*
 * A RecyclerView that moves with one finger and scales with two, while reporting taps and long
 * presses on items of a separate RecyclerView. Both onInterceptTouchEvent and onTouchEvent run the
 * same gesture logic on the shared fields, so tracking continues whichever of them receives the
 * event. Finger-up time decides between tap and long press, and onTouchEvent then looks up the
 * item under the finger in rv and notifies the listener. setRecyclerView and
 * setOnItemClickListener must be called before a tap or long press reaches onTouchEvent.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  可以拖动和双指缩放的RecyclerView
 */
public class ZoomView extends RecyclerView {

    RecyclerView rv;
    /**
     * 1 means a one-finger drag, 2 a two-finger pinch, 0 no tracking until the next ACTION_DOWN.
     */
    private int moveType;
    /**
     * translationX and translationY hold the running total offset; actionX and actionY hold the
     * last raw pointer position.
     */
    private float actionX, actionY, translationX, translationY;
    /**
     * scale starts at 1 and is multiplied by each pinch ratio; spacing is the finger distance when
     * the second finger went down.
     */
    private float spacing, scale = 1;
    private float rotation, degree;
    private String TAG = "ZoomView";

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setClickable(true);

    }


    public void setRecyclerView(RecyclerView rv) {
        this.rv = rv;
    }

    public void setTransla(float x, float y) {
        setTranslationX(x);
        setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e(TAG, "onInterceptTouchEvent: "+ev.getAction() );
       // Keeps parent views from taking this gesture so dragging and pinching are not stolen by an
       // enclosing scroller.
       getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://一个手指按下
                moveType = 1; //用来判断当前手指数的变量
                actionX = ev.getRawX();
                actionY = ev.getRawY();
                mDownTime = System.currentTimeMillis();
                isSingleTapUp = false;
                isLongPressUp = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //多个手指按下
                moveType = 2;
                spacing = getSpacing(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // Raw screen coordinates are used because the view itself moves; e.g. actionX
                    // 100 and raw X 130 add 30 to translationX.
                    translationX += ev.getRawX() - actionX;
                    translationY += ev.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = ev.getRawX();
                    actionY = ev.getRawY();
                } else if (moveType == 2) {
                    float newDist = getSpacing(ev);
                    // The new distance is compared with spacing; e.g. scale 1, spacing 200,
                    // newDist 300 gives scale 1.5.
                    scale = scale * newDist / spacing;
                    setScaleX(scale);
                    setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press lasting more than 1000 ms counts as a long press, anything shorter as a
                // tap.
                if (System.currentTimeMillis() - mDownTime > 1000) {
                    isLongPressUp =true;
                } else {
                    isSingleTapUp =true;
                }
                break;
            default:
                break;
            // Lifting any extra finger stops both dragging and scaling until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                moveType = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers; e.g. (0,0) and (30,40) give 50.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Set on ACTION_DOWN and read on ACTION_UP to measure press duration.
     */
    private long mDownTime;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        Log.e(TAG, "onTouchEvent: "+ev.getAction());
        switch (ev.getAction()&MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN://一个手指按下
                moveType = 1; //用来判断当前手指数的变量
                actionX = ev.getRawX();
                actionY = ev.getRawY();
                mDownTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_POINTER_DOWN: //多个手指按下
                moveType = 2;
                spacing = getSpacing(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType==1){
                    translationX += ev.getRawX()-actionX;
                    translationY += ev.getRawY()-actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = ev.getRawX();
                    actionY = ev.getRawY();
                }else if(moveType==2){
                    float newDist = getSpacing(ev);
                    scale = scale*newDist/spacing;
                    setScaleX(scale);
                    setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                moveType = 0;
                break;

            case MotionEvent.ACTION_UP://单一手指松开

                if (System.currentTimeMillis() - mDownTime > 1000) {
                    isLongPressUp = true;
                } else {
                    isSingleTapUp = true;
                }

                break;
        }
        // Each flag is cleared before notifying so one release produces one callback; coordinates
        // of this view are used to locate the child in rv.
        if (isSingleTapUp) {
            View view1 = rv.findChildViewUnder(ev.getX(), ev.getY());
            isSingleTapUp = false;
            if (view1 != null) {
                mListener.onItemClick(view1, rv.getChildLayoutPosition(view1));
                return true;
            } else {
                return false;
            }
        }
        if (isLongPressUp) {
            View view = rv.findChildViewUnder(ev.getX(), ev.getY());
            isLongPressUp = false;
            if (view != null) {
                mListener.onItemLongClick(view, rv.getChildLayoutPosition(view));

                return true;
            } else {
                return false;
            }
        }
        // Without a tap or long press the event falls through to the normal RecyclerView handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Receives the child view found in rv and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }

    private OnItemClickListener mListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Set on ACTION_UP by either touch method and consumed only in onTouchEvent.
     */
    private boolean isSingleTapUp = false;
    private boolean isLongPressUp = false;



}
