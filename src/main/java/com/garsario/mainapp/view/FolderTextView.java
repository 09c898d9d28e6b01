/*
 * Folds long text to a set number of lines. fullText keeps everything the caller set, while
 * TextView shows either that or a folded copy built in onMeasure. Setters only mark the text dirty
 * and request layout. The next measure with a usable width rebuilds the shown text through
 * StaticLayout and sets it with inner raised, so the setText override does not overwrite fullText.
 * A width change also triggers a rebuild, which keeps the fold right after resizing.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的TextView：超过foldLine行时只显示foldLine行，末尾为"..."加折叠提示(foldText，用tailColor着色)；
 * 点击展开/收起（调用方设置了自己的OnClickListener时由调用方通过setUnFold控制）
 */
public class FolderTextView extends TextView {
    private static final String ELLIPSIS = "...";

    private CharSequence fullText;     // 全文（TextView的构造方法里已经调用setText，所以这里不赋初值）
    private int foldLine = 2;
    private String foldText = "展开";
    private int tailColor = Color.BLUE;
    private boolean unFold;
    private boolean inner;       // 内部设置显示文字，不覆盖fullText
    /**
     * Starts dirty, so the first measure with a width folds the text.
     */
    private boolean dirty = true;
    private int lastWidth;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullText = getText();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setUnFold(!unFold);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // inner is true only while onMeasure sets the folded text; every caller's setText goes
        // through and replaces fullText.
        if (!inner) {
            // null becomes "", so the StaticLayout in foldedText always gets text.
            fullText = text == null ? "" : text;
            dirty = true;
        }
        super.setText(text, type);
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        refresh();
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        refresh();
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        refresh();
    }

    public void setUnFold(boolean unFold) {
        this.unFold = unFold;
        refresh();
    }

    private void refresh() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A width of 0, such as with an unspecified spec, skips folding and shows whatever text is
        // set.
        if (width > 0 && (dirty || width != lastWidth)) {
            dirty = false;
            lastWidth = width;
            inner = true;
            // setText requests another layout, but dirty is already false and the width unchanged,
            // so that measure does not fold again.
            setText(foldedText(width));
            inner = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 展开时返回全文；折叠且超过foldLine行时截到第foldLine行，并留出"..."和提示文字的位置
     */
    private CharSequence foldedText(int width) {
        // A foldLine of 0 or less turns folding off.
        if (unFold || foldLine <= 0) {
            return fullText;
        }
        // This uses the view's paint and line spacing, so the line breaks match the ones the
        // TextView will draw.
        StaticLayout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= foldLine) {
            return fullText;
        }
        String tail = ELLIPSIS + foldText;
        float tailWidth = getPaint().measureText(tail);
        // Line foldLine - 1 is the last line kept; the text after it is dropped.
        int start = layout.getLineStart(foldLine - 1);
        int end = layout.getLineEnd(foldLine - 1);
        while (end > start && (fullText.charAt(end - 1) == '\n'
                || getPaint().measureText(fullText, start, end) + tailWidth > width)) {
            end--;
        }
        // SpannableStringBuilder copies the spans of the kept range, so styling in fullText
        // survives the fold.
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText, 0, end).append(ELLIPSIS);
        int tailStart = builder.length();
        builder.append(foldText);
        // Only foldText is coloured; the "..." keeps the normal text colour.
        builder.setSpan(new ForegroundColorSpan(tailColor), tailStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
