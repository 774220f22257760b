package com.dratetec.bein.city;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.MapView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

/**
 * The map that the address rows of the detail screens open. Its callers pass no extras, so it
 * shows the map as it starts, with a back button.
 */
public class MapActivity extends BaseActivity {

	private MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);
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
