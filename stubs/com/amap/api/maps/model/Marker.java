// Stand-in for AMap 3D map's Marker (native engine, not run on the JVM): a point drawn with its icon on the MapView stand-in.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Marker> layer;
    private final View mapView;
    private final LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private Animation animation;
    private float scaleX = 1, scaleY = 1;

    /** Made by AMap.addMarker: layer is the map's marker list, mapView the view that draws it. */
    public Marker(MarkerOptions options, List<Marker> layer, View mapView) {
        this.layer = layer;
        this.mapView = mapView;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        mapView.invalidate();
    }

    /** No info window is ever drawn by the stand-in, so there is nothing to hide. */
    public void hideInfoWindow() {
    }

    public void remove() {
        layer.remove(this);
        mapView.invalidate();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        final Animation running = animation;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(running.getDuration());
        animator.addUpdateListener(a -> {
            float[] scale = running.scaleAt((Float) a.getAnimatedValue());
            scaleX = scale[0];
            scaleY = scale[1];
            mapView.invalidate();
        });
        animator.start();
        return true;
    }

    /** The icon's area when the point sits at (x, y): centred above it, scaled by any animation. */
    public RectF bounds(float x, float y) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        float density = mapView.getResources().getDisplayMetrics().density;
        float w = (bitmap == null ? 20 * density : bitmap.getWidth()) * scaleX;
        float h = (bitmap == null ? 20 * density : bitmap.getHeight()) * scaleY;
        return new RectF(x - w / 2, y - h, x + w / 2, y);
    }

    public void draw(Canvas canvas, float x, float y) {
        RectF rect = bounds(x, y);
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, PAINT);
        } else {
            PAINT.setColor(0xFFE53935);
            canvas.drawOval(rect, PAINT);
        }
    }
}
