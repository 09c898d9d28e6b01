/*
 * Behaves exactly like FolderTextView; only the constructors are declared, both passing straight
 * through to it.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 消息内容用的可折叠TextView，折叠行数、提示文字和展开状态由列表按消息类型设置
 */
public class FolderTextView1 extends FolderTextView {

    public FolderTextView1(Context context) {
        this(context, null);
    }

    public FolderTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
