/*
 * A ScrollView with nothing added; the context-only constructor delegates with null attributes, so
 * views built in code and inflated views behave alike.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 会议页、消息页的整页滚动容器，滚动由setOnScrollChangeListener报告
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
