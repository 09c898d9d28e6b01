/*
 * Looks a view up by id below a root that may be null, and gives null instead of throwing.
 */
package com.garsario.mainapp.tools;

import android.view.View;

public class FindViewUtil {

    /**
     * The view with this id anywhere below root (e.g. the window's decor view), or null.
     */
    public static View getTargetView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}
