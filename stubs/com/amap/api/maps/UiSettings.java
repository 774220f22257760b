// Stand-in for AMap 3D map's UiSettings (native engine, not run on the JVM): which gestures and controls the map has.
package com.amap.api.maps;

public class UiSettings {
    boolean scrollGesturesEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    /** The stand-in draws no zoom controls either way. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
