// Stand-in for the Baidu Location SDK (not served; a service/device that can't be had here): receives location fixes.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
