// Stand-in for AMap 3D map's AMap (a native GL engine, not run on the JVM): keeps the markers and the camera, pans on drags and reports taps.
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Markers sit on a Web Mercator plane; the camera target sits at the centre point of the view. */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private int centerX = -1, centerY = -1;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private float lastX, lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position());
            cameraChangeListener.onCameraChangeFinish(position());
        }
    }

    private CameraPosition position() {
        return new CameraPosition(target, zoom);
    }

    /** The screen point, in pixels, where the camera target is shown. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        view.invalidate();
    }

    /** There are no map tiles to style. */
    public void setCustomMapStylePath(String path) {
    }

    /**
     * Ignores its argument. The real AMap turns the custom map style on or off with it, while here
     * nothing is styled either way.
     */
    public void setMapCustomEnable(boolean enable) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** The markers whose point lies within the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            PointF p = toScreen(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= view.getWidth() && p.y <= view.getHeight()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    void draw(Canvas canvas) {
        for (Marker marker : new ArrayList<>(markers)) {
            PointF p = toScreen(marker.getPosition());
            marker.draw(canvas, p.x, p.y);
        }
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    break;
                }
                if (uiSettings.scrollGesturesEnabled) {
                    dragging = true;
                    target = fromScreen(centerX() - dx, centerY() - dy);
                    lastX = x;
                    lastY = y;
                    view.invalidate();
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(position());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(position());
                    }
                } else {
                    tap(x, y);
                }
                break;
        }
    }

    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition());
            if (marker.bounds(p.x, p.y).contains(x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private float centerX() {
        return centerX >= 0 ? centerX : view.getWidth() / 2f;
    }

    private float centerY() {
        return centerY >= 0 ? centerY : view.getHeight() / 2f;
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng point) {
        double size = worldSize();
        return new PointF((float) ((mercatorX(point.longitude) - mercatorX(target.longitude)) * size + centerX()),
                (float) ((mercatorY(point.latitude) - mercatorY(target.latitude)) * size + centerY()));
    }

    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double mx = mercatorX(target.longitude) + (x - centerX()) / size;
        double my = mercatorY(target.latitude) + (y - centerY()) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }
}
