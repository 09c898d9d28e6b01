/*
 * Holds two colours, with chaining setters and plain getters; the picker reads them each time it
 * draws a day.
 */
package com.garsario.mainapp.view.calendarpicker.core;

import android.graphics.Color;

/**
 * 日历的配色
 */
public class ColorScheme {
    /**
     * These defaults apply until a setter replaces them; setters return this so calls can be
     * chained.
     */
    private int daySelectBackgroundColor = Color.rgb(0x1E, 0x88, 0xE5);
    private int dayStressTextColor = Color.rgb(0x33, 0x33, 0x33);

    /**
     * 选中日期（开始到结束）的背景色
     */
    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    /**
     * 可选日期的文字颜色
     */
    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }

    public int dayStressTextColor() {
        return dayStressTextColor;
    }
}
