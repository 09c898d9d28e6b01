// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
