/*
 * Adds unreadCount to the retCode and errorMsg pair. It stays 0 until setUnreadCount runs, so an
 * unfilled object shows no unread messages.
 */
package com.garsario.mainapp.entity;

/**
 * The unread-message count reply. FeolApi fills it by hand from the JSON.
 */
public class MessageUnreadStat extends FeolApiNewBase {
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
