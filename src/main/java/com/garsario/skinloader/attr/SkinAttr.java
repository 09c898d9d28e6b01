/*
 * Subclasses decide how their one attribute is written onto the view passed to apply.
 */
package com.garsario.skinloader.attr;

import android.view.View;

/**
 * One skinnable attribute of a view (a background, a text colour...); SkinView applies each of
 * its view's attributes when the skin changes.
 */
public abstract class SkinAttr {

    public abstract void apply(View view);
}
