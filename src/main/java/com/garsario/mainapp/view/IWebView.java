/*
 * Tells a listener, on every touch event, whether one finger or several are down. The event still
 * reaches the WebView, so the listener can only adjust other views, such as a parent ScrollView.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 报告触摸手指数的WebView：单指时外层ScrollView可以滑动，多指时留给WebView缩放
 */
public class IWebView extends WebView {
    private ITouch iTouch;

    public IWebView(Context context) {
        this(context, null);
    }

    public IWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setITouch(ITouch iTouch) {
        this.iTouch = iTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (iTouch != null) {
            // The check runs on every event, moves included, so the listener is called many times
            // per gesture and can switch when a second finger lands.
            if (event.getPointerCount() > 1) {
                iTouch.onTouchPointerMult();
            } else {
                iTouch.onTouchPointerSingle();
            }
        }
        // The listener never consumes the event; the WebView's own scrolling and zoom still handle
        // it.
        return super.onTouchEvent(event);
    }

    public interface ITouch {
        void onTouchPointerSingle();

        void onTouchPointerMult();
    }
}
