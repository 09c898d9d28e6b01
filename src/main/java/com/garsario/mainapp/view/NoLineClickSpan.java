/*
 * Keeps the styling ClickableSpan gives link text, except for the underline.
 */
package com.garsario.mainapp.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 没有下划线的可点击文字，点击由子类的onClick(View)处理
 */
public abstract class NoLineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This has to come after super, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
