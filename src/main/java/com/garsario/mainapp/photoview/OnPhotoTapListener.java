/*
 * Callback for a tap on the photo, given the ImageView and x, y.
 */
package com.garsario.mainapp.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
