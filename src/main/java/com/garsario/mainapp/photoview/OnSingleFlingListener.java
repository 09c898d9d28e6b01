/*
 * Fling callback taking both MotionEvents and velocities, and returning a boolean.
 */
package com.garsario.mainapp.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
