// Stand-in for the Aries tab entry (com.aries.ui.view.tab, not served by any registry): a tab's title and icons.
package com.aries.ui.view.tab.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
