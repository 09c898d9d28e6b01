// Stand-in for the JPush SDK (not served; a service/device that can't be had here): the registration id is the
// system property jpush.registrationId, else an id made once per install and kept in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Here the id is made on the device, not issued by the JPush server, so no push can reach it.
     */
    public static String getRegistrationID(Context context) {
        String id = System.getProperty("jpush.registrationId");
        if (id != null) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
