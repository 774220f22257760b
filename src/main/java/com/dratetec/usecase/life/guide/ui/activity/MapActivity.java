/*
 * Shows an AMap map centred on a given point, or lets the user pick a point and name it. onCreate
 * chooses the mode once. With both coordinates present it shows that place with a marker;
 * otherwise it picks, starting from the default centre. In picking mode onMapClick overwrites the
 * latitude and longitude fields and moves the marker, and the OK button sends those fields back
 * with the typed address. The activity passes its lifecycle calls on to the MapView.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * A map screen. Given "longitude" and "latitude" it shows that place with a marker. Started for a
 * result, a tap on the map picks a place; "确定" returns "address" (as typed), "latitude" and
 * "longitude".
 */
public class MapActivity extends BaseActivity implements AMap.OnMapClickListener {

    // The default centre when none is given, as the callers use it.
    private static final String DEFAULT_LONGITUDE = "103.73";
    private static final String DEFAULT_LATITUDE = "36.03";

    private MapView mapView;
    private AMap aMap;
    private EditText etAddress;
    private Button btnOk;
    private String longitude;
    private String latitude;
    /**
     * Set once in onCreate; true when either coordinate is missing or empty. It controls both the
     * input views and the handling of map taps.
     */
    private boolean picking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_map);
        mapView = (MapView) findViewById(R.id.map_view);
        // The MapView needs the activity's lifecycle passed on to it, starting here with the saved
        // state; the overrides below pass on the rest.
        mapView.onCreate(savedInstanceState);
        etAddress = (EditText) findViewById(R.id.et_address);
        btnOk = (Button) findViewById(R.id.btn_ok);
        ((TextView) findViewById(R.id.tv_title)).setText("地图");

        Bundle bundle = getIntent().getExtras();
        // Both keys must be present. If only one is given, neither is read and the screen falls
        // into picking mode.
        if (bundle != null && bundle.containsKey("longitude") && bundle.containsKey("latitude")) {
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
        // Example: longitude "103.9" with an empty latitude makes picking true, and both fields
        // are then replaced by the defaults 103.73 and 36.03.
        picking = TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude);
        if (picking) {
            longitude = DEFAULT_LONGITUDE;
            latitude = DEFAULT_LATITUDE;
        }
        etAddress.setVisibility(picking ? View.VISIBLE : View.GONE);
        btnOk.setVisibility(picking ? View.VISIBLE : View.GONE);

        aMap = mapView.getMap();
        aMap.setOnMapClickListener(this);
        // LatLng takes latitude first. Double.parseDouble throws NumberFormatException if a passed
        // coordinate is not a number. In view mode the marker is drawn; in picking mode only the
        // camera moves until the first tap.
        showPoint(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), !picking);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = etAddress.getText().toString().trim();
                // An empty or all-space address stops the result and shows a toast. The
                // coordinates sent are the ones the last tap set, or the defaults if there was no
                // tap.
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(MapActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                Bundle result = new Bundle();
                result.putString("address", address);
                // Coordinates go back as Strings, the same form in which they are received.
                result.putString("latitude", latitude);
                result.putString("longitude", longitude);
                data.putExtras(result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void showPoint(LatLng latLng, boolean mark) {
        // Zoom 15 is applied on every call, so each tap also resets the zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        if (mark) {
            // clear removes everything drawn on the map, so only the newest marker remains.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Taps in view mode are ignored, so the place shown cannot change.
        if (picking) {
            // String.valueOf gives the double's full decimal text, for example 36.0312345, not a
            // rounded value.
            latitude = String.valueOf(latLng.latitude);
            longitude = String.valueOf(latLng.longitude);
            showPoint(latLng, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
