/*
 * Declares two setters for an empty view: an internal one and a public one.
 */
package com.garsario.mainapp.pullToRefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {


    void setEmptyViewInternal(View emptyView);


    void setEmptyView(View newEmptyView);
}
