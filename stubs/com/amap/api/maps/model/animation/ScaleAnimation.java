// Stand-in for AMap 3D map's ScaleAnimation (native engine, not run on the JVM): grows or shrinks a marker.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public float[] scaleAt(float fraction) {
        return new float[]{fromX + (toX - fromX) * fraction, fromY + (toY - fromY) * fraction};
    }
}
