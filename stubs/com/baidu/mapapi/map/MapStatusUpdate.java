// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): a camera change.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
