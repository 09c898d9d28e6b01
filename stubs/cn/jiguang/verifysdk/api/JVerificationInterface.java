// Stand-in for the JiGuang JVerification SDK (not served; a service/device that can't be had here): one-click login is
// unavailable here, so init and loginAuth report failure on the main thread and the app takes its SMS path.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Any code but 6000 (token) and 6002 (cancelled) is a failure to the app. */
    private static final int CODE_UNAVAILABLE = 6001;
    private static final String MSG_UNAVAILABLE = "one-click login is unavailable";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, final RequestCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, "");
            }
        });
    }
}
