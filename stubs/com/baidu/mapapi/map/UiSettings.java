// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): gesture and compass switches, no-ops (the stand-in draws nothing).
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }

    /**
     * All switches are no-ops here, unlike the SDK's gesture settings.
     */
    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
