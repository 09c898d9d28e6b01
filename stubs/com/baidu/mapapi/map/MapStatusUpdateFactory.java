// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): makes camera changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
