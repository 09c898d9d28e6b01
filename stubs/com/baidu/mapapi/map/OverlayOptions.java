// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): the description of an overlay to add.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
