/*
 * Adds no behaviour to HorizontalScrollView; the one-argument constructor passes null attributes
 * to the two-argument one that XML inflation uses.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 会议座位图的横向滚动容器
 */
public class MeetingHScrollView extends HorizontalScrollView {

    public MeetingHScrollView(Context context) {
        this(context, null);
    }

    public MeetingHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
