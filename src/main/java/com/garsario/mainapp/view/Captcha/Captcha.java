/*
 * A slider puzzle captcha. A picture has a dark square hole, and the SeekBar moves a copy of the
 * hole's piece along the same row. The SeekBar's progress is the piece's x in picture pixels.
 * newGap picks the hole and sets the SeekBar's range once the picture has a size. PictureView
 * redraws on every progress change. check runs on release, disables the bar and writes the
 * listener's text under it. failCount survives refreshes unless the caller clears it, and a
 * downloaded bitmap replaces the generated picture through result().
 */
package com.garsario.mainapp.view.Captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * 滑动拼图验证码：图片上有一个缺口，拖动滑块把拼图块移到缺口处。
 * 松手时拼图块与缺口相差不超过accuracy像素即通过(onAccess)，否则失败(onFailed，达到maxFailedCount次后onMaxFailed)；
 * 回调返回的文字显示在滑块下面。通过或失败后滑块不能再拖，要刷新(startRefresh1)后重试。
 * 图片默认是生成的渐变图，也可由BitmapLoaderTask下载后交给result()。
 */
public class Captcha extends LinearLayout implements BitmapLoaderTask.Callback {
    /**
     * Package-visible, so code in the same package can change the limit; check caps failCount at
     * this value.
     */
    int maxFailedCount = 3;
    int failCount;
    /**
     * Picture pixels of the hole's top-left corner, set by newGap; they stay 0 until the picture
     * has a size.
     */
    int gapX, gapY;          // 缺口位置（图片坐标）
    int blockSize;
    /**
     * The tolerance is 4 dp in pixels: at density 3 it is 12, so on a hole at x 150 any release
     * between 138 and 162 passes.
     */
    int accuracy;            // 允许的误差，像素
    private Bitmap source;   // 下载的图片
    private Bitmap picture;  // 按控件大小画好的图片
    /**
     * Set when dragging starts, so the time passed to onAccess covers only the drag itself.
     */
    private long startTime;
    private final Random random = new Random();
    private final PictureView pictureView;
    private final SeekBar seekBar;
    private final TextView tipText;
    private CaptchaListener captchaListener;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        accuracy = (int) (4 * getResources().getDisplayMetrics().density);
        pictureView = new PictureView(context);
        addView(pictureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tipText = new TextView(context);
        addView(tipText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress step redraws the picture, which makes the piece follow the thumb.
                pictureView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = System.currentTimeMillis();
                tipText.setText("");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    public void setSeekBarStyle(int progressDrawable, int thumbDrawable) {
        seekBar.setProgressDrawable(getResources().getDrawable(progressDrawable));
        seekBar.setThumb(getResources().getDrawable(thumbDrawable));
    }

    /**
     * 换一个缺口位置重新验证；clearFailed为false时保留失败次数。refresh是刷新按钮，转一圈表示已刷新
     */
    public void startRefresh1(ImageView refresh, boolean clearFailed) {
        if (refresh != null) {
            // rotationBy adds to the current angle, so each refresh turns the button a further
            // full circle.
            refresh.animate().rotationBy(360).setDuration(500).start();
        }
        if (clearFailed) {
            failCount = 0;
        }
        // check disables the bar after each try; a refresh is the only place it is enabled again.
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
        tipText.setText("");
        // If the picture has no size yet, newGap does nothing; onSizeChanged calls it again once
        // layout gives one.
        newGap();
    }

    /**
     * BitmapLoaderTask下载完成：有图片时换成这张图并重新开始，没有时保留原图
     */
    @Override
    public void result(Bitmap result) {
        // A null download keeps the current picture and the current hole.
        if (result != null) {
            source = result;
            // Clearing the cached picture makes the next onDraw rebuild it from source at the
            // view's size.
            picture = null;
            // false keeps failCount, so a new image does not reset the failure limit.
            startRefresh1(null, false);
        }
    }

    /**
     * 松手时比较拼图块与缺口的位置
     */
    void check() {
        // Disabling first means each drag is judged once, until a refresh.
        seekBar.setEnabled(false);
        if (Math.abs(seekBar.getProgress() - gapX) <= accuracy) {
            tipText.setTextColor(Color.rgb(0x2E, 0x7D, 0x32));
            if (captchaListener != null) {
                tipText.setText(captchaListener.onAccess(System.currentTimeMillis() - startTime));
            }
        } else {
            // With the limit 3, failures give onFailed(1), then onFailed(2), then onMaxFailed;
            // later failures stay at 3 and keep giving onMaxFailed.
            failCount = Math.min(failCount + 1, maxFailedCount);
            tipText.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
            if (captchaListener != null) {
                // With no listener, the tip text stays empty; onStartTrackingTouch already cleared
                // it.
                tipText.setText(failCount >= maxFailedCount ? captchaListener.onMaxFailed() : captchaListener.onFailed(failCount));
            }
        }
    }

    private void newGap() {
        int w = pictureView.getWidth(), h = pictureView.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Example: a 600 by 300 picture gives a block of 100 and a slider max of 500. gapX then
        // falls in 100..499 and gapY in 0..199, so the hole always lies fully inside the picture.
        blockSize = h / 3;
        seekBar.setMax(w - blockSize);
        // 缺口不放在最左边的一个块宽里，免得不拖就通过
        gapX = blockSize + random.nextInt(Math.max(1, w - 2 * blockSize));
        // Math.max(1, …) keeps the nextInt bound positive for very small views, where nextInt(0)
        // would throw.
        gapY = random.nextInt(Math.max(1, h - blockSize));
        pictureView.invalidate();
    }

    /**
     * Builds the background once for the given size. A downloaded source is stretched to fill w by
     * h without keeping its aspect ratio. Without one, the code paints a blue-to-green gradient
     * with eight translucent circles.
     */
    private Bitmap makePicture(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (source != null) {
            canvas.drawBitmap(source, null, new Rect(0, 0, w, h), null);
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, w, h, Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        for (int i = 0; i < 8; i++) {
            // Positions and radii are random, with a radius from h/10 up to h/10 + h/5. A rebuilt
            // background therefore differs each time; startRefresh1 keeps the cached picture, so
            // it does not rebuild it.
            canvas.drawCircle(random.nextInt(w), random.nextInt(h), h / 10f + random.nextInt(Math.max(1, h / 5)), paint);
        }
        return bitmap;
    }

    /**
     * 图片：宽高2:1，画缺口和随滑块移动的拼图块
     */
    private class PictureView extends View {
        /**
         * Translucent black darkens the hole while the picture stays visible through it.
         */
        private final Paint gapPaint = new Paint();
        private final Paint borderPaint = new Paint();

        PictureView(Context context) {
            super(context);
            gapPaint.setColor(Color.argb(0x99, 0, 0, 0));
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // The height is always half the width, whatever height the parent offers.
            setMeasuredDimension(w, w / 2);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A new size makes the cached picture and the hole invalid, so both are rebuilt for
            // it.
            picture = null;
            newGap();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            if (picture == null) {
                picture = makePicture(getWidth(), getHeight());
            }
            // Drawing order matters: picture, then the darkened hole, then the piece with its
            // border on top.
            canvas.drawBitmap(picture, 0, 0, null);
            canvas.drawRect(gapX, gapY, gapX + blockSize, gapY + blockSize, gapPaint);
            int x = seekBar.getProgress();
            Rect block = new Rect(x, gapY, x + blockSize, gapY + blockSize);
            // The source rectangle is the hole's own area of the picture, so the piece fits it
            // exactly when the progress equals gapX.
            canvas.drawBitmap(picture, new Rect(gapX, gapY, gapX + blockSize, gapY + blockSize), block, null);
            canvas.drawRect(block, borderPaint);
        }
    }

    /**
     * Each method returns the text that check shows under the slider, in green on success and red
     * on failure.
     */
    public interface CaptchaListener {
        /**
         * 验证通过，time为拖动用时(毫秒)，返回要显示的提示
         */
        String onAccess(long time);

        /**
         * 验证失败，failCount为已失败次数，返回要显示的提示
         */
        String onFailed(int failCount);

        /**
         * 失败次数达到上限，返回要显示的提示
         */
        String onMaxFailed();
    }
}
