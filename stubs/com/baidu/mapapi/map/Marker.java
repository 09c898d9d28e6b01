// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): a marker on the map with its position and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng position;
    private final Bundle extraInfo;

    Marker(LatLng position, Bundle extraInfo) {
        this.position = position;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
