/*
 * Adds no behaviour to ScrollView; both constructors end in the two-argument one, which layout
 * inflation calls with the XML attributes.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 会议座位图的纵向滚动容器
 */
public class MeetingScrollView extends ScrollView {

    public MeetingScrollView(Context context) {
        this(context, null);
    }

    public MeetingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
