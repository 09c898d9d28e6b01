// Stand-in for the Baidu Location SDK (not served; a service/device that can't be had here): one location fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The accuracy radius in metres; a set location is exact. */
    public float getRadius() {
        return 0f;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
