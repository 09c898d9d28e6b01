// Stand-in for the Aries tab listener (com.aries.ui.view.tab, not served by any registry): reports a tapped tab.
package com.aries.ui.view.tab.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
