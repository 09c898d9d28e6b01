/*
 * Holds one view through a SoftReference together with its skin attributes. apply() passes the
 * view to each SkinAttr, and does nothing once the view has been collected.
 */
package com.garsario.skinloader.attr;

import android.view.View;

import java.lang.ref.SoftReference;
import java.util.List;

public class SkinView {
    SoftReference<View> mViewRefrence;
    List<SkinAttr> mAttrs;

    public SkinView(View view, List<SkinAttr> skinAttrs) {
        mViewRefrence = new SoftReference<>(view);
        mAttrs = skinAttrs;
    }

    public void apply() {
        View view = mViewRefrence.get();
        if (view == null) return ;
        if (mAttrs != null) {
            for (SkinAttr mAttr : mAttrs) {
                mAttr.apply(view);
            }
        }
    }
}
