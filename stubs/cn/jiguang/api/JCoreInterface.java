// Stand-in for the JiGuang JCore SDK (not served; a service/device that can't be had here): set-up switch, a no-op.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
