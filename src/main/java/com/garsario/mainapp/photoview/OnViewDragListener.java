/*
 * Callback receiving drag deltas dx and dy for a view.
 */
package com.garsario.mainapp.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
