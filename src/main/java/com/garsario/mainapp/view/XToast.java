/*
 * Shows short text notices as toasts. Most methods create and show a new toast each time.
 * tostShow_defineTime() keeps its toast in mToast and posts a delayed hide message. The handler
 * answers that message by cancelling mToast after 500 ms per character. The no-argument Handler
 * binds to the constructing thread's Looper, so XToast must be constructed on a thread that has
 * one.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class XToast {
    private Context context;
    private Toast mToast;
    private static final int AIRPLAY_MESSAGE_HIDE_TOAST = 1;

    public XToast(Context context) {
        this.context = context;
        // cancelToast() cancels mToast, which tostShow_defineTime() replaces. Toasts made by the
        // other show methods are separate instances.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    private Handler m_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AIRPLAY_MESSAGE_HIDE_TOAST:
                    XToast.this.cancelToast();
                    break;
                default:
                    break;
            }

        }
    };

    public void initToast(String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public void initToast(int text_id, int duration) {
        Toast.makeText(context, text_id, duration).show();
    }

    public void showToast(String text, int duration) {
        // The duration argument is ignored, and the toast always uses LENGTH_LONG.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 按照字符串的长度，延时取消Toast
     *
     * @param strToast 字符串内容，一个字对应500毫秒
     */
    public void tostShow_defineTime(String strToast) {
        // For example, "Saved" has 5 characters and gives 2500 ms. The cancel can only shorten the
        // long toast, never extend it.
        int lDelayTime = strToast.length() * 500;
        mToast = Toast.makeText(context, strToast, Toast.LENGTH_LONG);
        mToast.show();
        Message msg = m_Handler.obtainMessage(AIRPLAY_MESSAGE_HIDE_TOAST);
        m_Handler.sendMessageDelayed(msg, lDelayTime);
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
