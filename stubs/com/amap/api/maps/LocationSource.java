// Stand-in for AMap 3D map's LocationSource (native engine, not run on the JVM): the app only holds a listener of it.
package com.amap.api.maps;

public interface LocationSource {

    interface OnLocationChangedListener {
    }
}
