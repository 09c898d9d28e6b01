/*
 * Callback receiving a scale factor and the focus point's x and y.
 */
package com.garsario.mainapp.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX,
                       float focusY);
}
