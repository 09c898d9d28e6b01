// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): a marker icon (nothing is drawn).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
