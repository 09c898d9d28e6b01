/*
 * Callback for a tap that falls outside the photo within an ImageView.
 */
package com.garsario.mainapp.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
