/*
 * Shows an unread count two ways at once: as the number on a posted notification, and through a
 * launcher content provider's change_badge call keyed by the app's launcher activity. Both steps
 * run on every call. A zero count cancels the notification and sends 0 as the badge.
 */
package com.garsario.mainapp.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 桌面角标：shows the unread count as a notification and as the Huawei launcher's badge.
 */
public class DifferentNotifications {

    /**
     * Posts notification under notificationId with count as its number (the badge most launchers
     * show) and sets the Huawei launcher badge to count; a count of 0 removes the notification.
     */
    public static void showBubble(Context context, Notification notification, int notificationId, int count) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            if (count > 0) {
                // The count is written into the caller's Notification object, which keeps this
                // number after the call.
                notification.number = count;
                manager.notify(notificationId, notification);
            } else {
                manager.cancel(notificationId);
            }
        }
        // The badge provider is addressed by package and launcher activity class, both taken from
        // the launch intent. An app without a launcher activity gets only the notification step.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launch.getComponent().getClassName());
        extra.putInt("badgenumber", count);
        try {
            // The badge is sent even when count is 0, which is how the launcher badge gets
            // cleared.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            // launcher without the badge provider: the notification number stays the only badge
        }
    }
}
