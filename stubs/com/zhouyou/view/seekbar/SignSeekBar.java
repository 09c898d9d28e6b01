// Stand-in for SignSeekBar (com.zhouyou.view.seekbar, not served by any registry): a seek bar that snaps to its section stops and reports the value.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SignSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Chained settings, applied by build(). */
    public class ConfigBuilder {
        private float min = SignSeekBar.this.min;
        private float max = SignSeekBar.this.max;
        private int sectionCount = SignSeekBar.this.sectionCount;
        private int thumbColor = SignSeekBar.this.thumbColor;
        private int sectionTextColor = SignSeekBar.this.sectionTextColor;
        private int sectionTextSize = SignSeekBar.this.sectionTextSize;
        private int sectionTextPosition = SignSeekBar.this.sectionTextPosition;

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder sectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
            return this;
        }

        public ConfigBuilder thumbColor(int thumbColor) {
            this.thumbColor = thumbColor;
            return this;
        }

        public ConfigBuilder sectionTextColor(int sectionTextColor) {
            this.sectionTextColor = sectionTextColor;
            return this;
        }

        /** In sp. */
        public ConfigBuilder sectionTextSize(int sectionTextSize) {
            this.sectionTextSize = sectionTextSize;
            return this;
        }

        /** 2 draws the stop values below the track, anything else none. */
        public ConfigBuilder sectionTextPosition(int sectionTextPosition) {
            this.sectionTextPosition = sectionTextPosition;
            return this;
        }

        public void build() {
            SignSeekBar.this.min = min;
            SignSeekBar.this.max = max;
            SignSeekBar.this.sectionCount = Math.max(1, sectionCount);
            SignSeekBar.this.thumbColor = thumbColor;
            SignSeekBar.this.sectionTextColor = sectionTextColor;
            SignSeekBar.this.sectionTextSize = sectionTextSize;
            SignSeekBar.this.sectionTextPosition = sectionTextPosition;
            progress = Math.max(min, Math.min(max, progress));
            requestLayout();
            invalidate();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private int sectionCount = 10;
    private int thumbColor = 0xff1e88e5;
    private int sectionTextColor = 0xff666666;
    private int sectionTextSize = 14;
    private int sectionTextPosition = 2;
    private float progress;
    private OnProgressChangedListener listener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    private int getProgress() {
        return Math.round(progress);
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float left() {
        return getPaddingLeft() + px(16);
    }

    private float right() {
        return getWidth() - getPaddingRight() - px(16);
    }

    private float x(float value) {
        return left() + (right() - left()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (px(32) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sectionTextSize * 2, getResources().getDisplayMetrics()));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = px(16);
        paint.setStrokeWidth(px(2));
        paint.setColor(0xffcccccc);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(thumbColor);
        canvas.drawLine(left(), y, x(progress), y, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sectionTextSize, getResources().getDisplayMetrics()));
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + (max - min) * i / sectionCount;
            paint.setColor(value <= progress ? thumbColor : 0xffcccccc);
            canvas.drawCircle(x(value), y, px(4), paint);
            if (sectionTextPosition == 2) {
                paint.setColor(sectionTextColor);
                canvas.drawText(String.valueOf(Math.round(value)), x(value), y + px(12) + paint.getTextSize(), paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(x(progress), y, px(10), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = min + (max - min) * (event.getX() - left()) / (right() - left());
        value = Math.max(min, Math.min(max, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: a tap moves the thumb too
            case MotionEvent.ACTION_MOVE:
                progress = value;
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float step = (max - min) / sectionCount;
                progress = min + Math.round((value - min) / step) * step;
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                break;
        }
        invalidate();
        return true;
    }
}
