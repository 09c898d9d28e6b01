// Stand-in for the Baidu Location SDK (not served; a service/device that can't be had here): each start() (or
// requestLocation() while started) reports one BDLocation, on the main thread, to the registered listeners. The fix
// comes from the system properties baidu.location.lat, baidu.location.lng and baidu.location.addr (defaults: Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    /**
     * Ignored here, so the client is built and reports fixes whether or not consent was given; the
     * Baidu SDK needs consent before a LocationClient is made.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (!started || pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(
                        Double.parseDouble(System.getProperty("baidu.location.lat", "39.9087")),
                        Double.parseDouble(System.getProperty("baidu.location.lng", "116.3975")),
                        System.getProperty("baidu.location.addr", "北京市东城区"));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
