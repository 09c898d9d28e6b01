// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): SDK set-up, a no-op.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Does nothing here, unlike the SDK, which starts its map engine.
     */
    public static void initialize(Context context) {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void setCoordType(CoordType type) {
    }
}
