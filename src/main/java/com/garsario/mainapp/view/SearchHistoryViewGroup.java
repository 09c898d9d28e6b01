/*
 * Adds nothing to FlowLayout; the two constructors let it be created in code or inflated from XML
 * with attributes.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索历史/热门搜索的标签组，标签按行排列，放不下时换行
 */
public class SearchHistoryViewGroup extends FlowLayout {

    public SearchHistoryViewGroup(Context context) {
        this(context, null);
    }

    public SearchHistoryViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
