/*
 * Behaves exactly like FolderTextView; only the constructors are declared, both passing straight
 * through to it.
 */
package com.garsario.mainapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 公司简介用的可折叠TextView
 */
public class FolderCompanyTextView extends FolderTextView {

    public FolderCompanyTextView(Context context) {
        this(context, null);
    }

    public FolderCompanyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
