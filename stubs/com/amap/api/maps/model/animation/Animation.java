// Stand-in for AMap 3D map's marker Animation (native engine, not run on the JVM): a timed change of a marker's look.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration = 250;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** The marker's {x, y} scale at this fraction (0 to 1) of the animation. */
    public float[] scaleAt(float fraction) {
        return new float[]{1, 1};
    }
}
