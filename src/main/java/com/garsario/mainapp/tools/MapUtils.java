/*
 * Starts driving directions outside the app by building a URI in each map app's own scheme and
 * firing an ACTION_VIEW intent. haveGaodeMap and haveBaiduMap let a caller offer only installed
 * apps before calling the matching open method. The browser route needs no map app and takes an
 * explicit start point as well as the destination.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * 调起地图导航：the Gaode (Amap) and Baidu map apps through their URI schemes, or Baidu's web
 * route page in the browser.
 */
public class MapUtils {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, PN_GAODE_MAP);
    }

    public static boolean haveBaiduMap(Context context) {
        return isInstalled(context, PN_BAIDU_MAP);
    }

    /**
     * Drives to dest in the Gaode app; dest must already be in Gaode's (GCJ-02) coordinates.
     */
    public static void openGaodeMap(Context context, LatLng dest, String destName) {
        // Only the destination name is URI-encoded; coordinates are plain double text that needs
        // no escaping.
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + dest.latitude + "&dlon=" + dest.longitude
                + "&dname=" + Uri.encode(destName) + "&dev=0&t=0";
        start(context, uri, PN_GAODE_MAP);
    }

    /**
     * Drives to dest (Baidu bd09ll coordinates) in the Baidu app.
     */
    public static void openBaiduMap(Context context, LatLng dest, String destName) {
        // The name sits inside the destination value after "|name:". Encoding it keeps an '&' or
        // '|' in the name from splitting the query.
        String uri = "baidumap://map/direction?destination=latlng:" + dest.latitude + "," + dest.longitude
                + "|name:" + Uri.encode(destName) + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
        start(context, uri, PN_BAIDU_MAP);
    }

    /**
     * Baidu's web route page from start to dest (bd09ll) in the browser.
     */
    public static void openBrosserNaviMap(Context context, LatLng start, String startName, LatLng dest, String destName) {
        String uri = "https://api.map.baidu.com/direction?origin=latlng:" + start.latitude + "," + start.longitude
                + "|name:" + Uri.encode(startName)
                + "&destination=latlng:" + dest.latitude + "," + dest.longitude + "|name:" + Uri.encode(destName)
                + "&mode=driving&region=&output=html&src=" + context.getPackageName();
        // No package is set, so whichever app handles https links opens the page.
        start(context, uri, null);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) {
            // Pinning the package keeps another app that claims the same scheme from taking the
            // intent. If that package is absent, startActivity throws ActivityNotFoundException,
            // which is not caught here.
            intent.setPackage(packageName);
        }
        // callers pass the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package. On Android 11 and
        // later it also throws for installed packages that the manifest does not make visible.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
