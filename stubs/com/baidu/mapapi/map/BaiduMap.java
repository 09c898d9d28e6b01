// Stand-in for the Baidu Map SDK (not served; a service/device that can't be had here): keeps the overlays, camera and
// location data the code sets, and calls its marker-click listener when a marker is tapped (performMarkerClick).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private MyLocationData locationData;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    /**
     * Ignored here, while the SDK switches the map's type.
     */
    public void setMapType(int type) {
    }

    /**
     * Ignored here, while the SDK shows or hides its location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Sets the camera at once, where the SDK animates the move.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        mapStatus = new MapStatus(status.target != null ? status.target : mapStatus.target,
                Float.isNaN(status.zoom) ? mapStatus.zoom : status.zoom);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on a marker of this map: hands it to the listener the code set. */
    public boolean performMarkerClick(Marker marker) {
        return overlays.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
