// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): the map's coordinate system.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
