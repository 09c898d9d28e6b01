// Stand-in for the JiGuang JCore SDK (not served; a service/device that can't be had here): data-collection consent, a no-op.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
