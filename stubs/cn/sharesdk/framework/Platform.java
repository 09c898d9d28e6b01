// Stand-in for ShareSDK (not served; a service/device that can't be had here): a share platform. share()
// keeps the platform and params in lastPlatform / lastShare and reports the outcome to the listener on the main thread:
// onComplete, or onError / onCancel when the system property sharesdk.result is "error" / "cancel".
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    /** The platform and the params of the last share that reached a platform. */
    public static volatile Platform lastPlatform;
    public static volatile ShareParams lastShare;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastPlatform = this;
        lastShare = params;
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String result = System.getProperty("sharesdk.result", "complete");
                if ("error".equals(result)) {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalStateException("share failed"));
                } else if ("cancel".equals(result)) {
                    l.onCancel(Platform.this, ACTION_SHARE);
                } else {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public static class ShareParams {

        private final HashMap<String, Object> map = new HashMap<>();

        public void setTitle(String title) {
            map.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            map.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            map.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            map.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            map.put("imageData", imageData);
        }

        public void setUrl(String url) {
            map.put("url", url);
        }

        public void setSite(String site) {
            map.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            map.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            map.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return map;
        }
    }
}
