/*
 * onClick forwards to onMultiClick only when 1000 ms have passed since the last accepted click.
 */
package com.garsario.mainapp.view;

import android.view.View;

/** 快速点击有效时间 */
public abstract class NoDoubleClickListener implements View.OnClickListener{
    private static final int MIN_CLICK_DELAY_TIME = 1000;   // 两次点击间隔不能少于1000ms
    /**
     * Static, so all instances share it: a click on one view blocks clicks on others.
     */
    private static long lastClickTime;                         // 记录上次点击的时间

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /* 回调需要使用的方法，重写此方法 */
    public abstract void onMultiClick(View v);
}
