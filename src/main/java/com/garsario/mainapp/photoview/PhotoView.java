/*
 * Displays the drawable through one image matrix, built as baseMatrix followed by suppMatrix.
 * baseMatrix fits the drawable into the view and is rebuilt whenever the drawable or the view size
 * changes. suppMatrix holds the user's zoom and pan and is reset on each rebuild. Touches go to a
 * ScaleGestureDetector and a GestureDetector, whose callbacks route into onScale and onDrag; both
 * change suppMatrix, correct it with checkBounds, then show the result with applyMatrix. getScale
 * reads suppMatrix alone, so 1 always means fitted.
 */
package com.garsario.mainapp.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的ImageView：图片先按FIT_CENTER放进控件，双指缩放(1到3倍)、双击在1倍和2倍间切换、放大后单指拖动。
 * 图片不超出控件时居中；拖到左右边缘后交给父控件（如ViewPager）翻页。
 */
public class PhotoView extends ImageView implements OnGestureListener {
    /**
     * Zoom limits on suppMatrix. A pinch is clamped between MIN and MAX, and a double tap toggles
     * between MIN and MID.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 3f;
    private Matrix baseMatrix, suppMatrix;     // 适应控件的矩阵、用户缩放拖动的矩阵
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        // Only the MATRIX scale type draws with setImageMatrix; any other type would ignore both
        // matrices.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous event, so onScale multiplies it
                // into the current zoom rather than setting an absolute scale.
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning during a pinch, so two fingers only zoom. The distances are previous
                // minus current position, so they are negated to move the image with the finger.
                if (!scaleDetector.isInProgress()) {
                    onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at scale 1.5 the target is 2 and the factor is 2/1.5, about 1.33. At 2
                // or more the target is 1, which zooms back out about the tap point.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }
        });
        // The width is still 0 here, so this returns early and onSizeChanged does the first fit.
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new drawable is refitted, and the zoom and pan of the previous one are dropped
        // through the reset in updateBaseMatrix.
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable the view handles touches as a plain ImageView.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // 放大时先不让父控件拦截，拖到边缘时再放开
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Both detectors see every event. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        // The correction runs after the translate, so the pan is pulled back into range before
        // drawing. When it reports a left or right edge, the parent is allowed to intercept and
        // take over the gesture.
        boolean atEdge = checkBounds();
        applyMatrix();
        if (atEdge && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * 没有惯性滑动，松手即停
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at scale 2.5 a factor of 1.5 would reach 3.75, so target is clamped to 3 and
        // the applied factor is 3/2.5 = 1.2. Scaling about the focus point keeps that point under
        // the fingers.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        // Zooming out can open a gap at an edge, and checkBounds closes it.
        checkBounds();
        applyMatrix();
    }

    /**
     * 用户缩放的倍数，1为适应控件
     */
    public float getScale() {
        // Only MSCALE_X is read because X and Y are always scaled together and nothing rotates, so
        // it equals the zoom factor.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // baseMatrix is null when the ImageView constructor sets a src drawable before this
        // class's fields exist. Zero sizes mean the view is not laid out yet. A drawable with no
        // intrinsic size, such as a colour, cannot be fitted.
        if (baseMatrix == null || drawable == null || getWidth() <= 0 || getHeight() <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the image. For example, a 200x100 drawable in
        // a 400x400 view is scaled by 2 to 400x200 and placed 100 down.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        // Works on a copy so baseMatrix is never changed. postConcat applies suppMatrix after the
        // fit, so zoom and pan act in view coordinates.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白；返回图片是否到了左右边缘
     */
    private boolean checkBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return true;
        }
        // Maps the drawable's bounds through the combined matrix to get where the image is drawn,
        // in view pixels.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = offset(rect.left, rect.right, getWidth());
        float dy = offset(rect.top, rect.bottom, getHeight());
        // The correction is stored in suppMatrix, so it carries over into the next gesture.
        suppMatrix.postTranslate(dx, dy);
        // True when the image is no wider than the view, so there is nothing to pan sideways, or
        // when a horizontal correction was needed because the pan reached the left or right edge.
        // The vertical correction does not count.
        return rect.width() <= getWidth() || dx != 0;
    }

    private static float offset(float start, float end, int size) {
        // Example with a size of 400: a span of 50..350 fits and gives (400-300)/2-50 = 0. A wider
        // span of -100..700 covers the view and gives 0. A span of 20..820 gives -20, which closes
        // the gap on the left.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
