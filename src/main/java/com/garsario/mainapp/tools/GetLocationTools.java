/*
 * Reads a position without requesting location updates. It checks for either location permission,
 * then compares the cached last fix of every enabled provider and keeps the newest one.
 */
package com.garsario.mainapp.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 经纬度
 */
public class GetLocationTools {

    /**
     * The newest last-known fix of the enabled providers as "lng,lat"; "" without a location
     * permission or a fix.
     */
    public static String getLngAndLat(Context context) {
        // One of the two permissions is enough. With neither, getLastKnownLocation would throw a
        // SecurityException.
        if (context == null
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return "";
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return "";
        }
        Location location = null;
        // getProviders(true) lists only enabled providers, so a switched-off provider is never
        // asked.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        // Longitude comes first, as full double text: a fix at latitude 39.91 and longitude 116.4
        // gives "116.4,39.91".
        return location == null ? "" : location.getLongitude() + "," + location.getLatitude();
    }
}
