/*
 * Edits the text address for a traffic entry and returns it with the location fields it was given.
 * onCreate reads "address", "traffic", "longitude" and "latitude" from the intent. The confirm
 * button returns the typed address alongside the other three, unchanged. A successful result for
 * request 257 replaces the address and coordinates.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 交通地址编辑
 */
public class TrafficActivity extends BaseActivity {

	private EditText et_traffic;

	private Button btn_triffic;

	private String address;

	private String traffic;

	private String longitude;

	private String latitude;

	private MapView mMapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_traffic);

		btn_triffic = (Button) findViewById(R.id.btn_triffic);
		et_traffic = (EditText) findViewById(R.id.et_traffic);

		address = getIntent().getExtras().getString("address");
		traffic = getIntent().getExtras().getString("traffic");
		longitude = getIntent().getExtras().getString("longitude");
		latitude = getIntent().getExtras().getString("latitude");
		// The field is filled with address when any of address, longitude or latitude is
		// non-empty; with only coordinates present, it is set to a null or empty address.
		if (!TextUtils.isEmpty(address) || !TextUtils.isEmpty(longitude)
				|| !TextUtils.isEmpty(latitude)) {
			et_traffic.setText(address);
		}

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_triffic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				address = et_traffic.getText().toString();
				bundle.putString("address", address);
				// traffic is returned exactly as received; only address reflects the user's edit.
				bundle.putString("traffic", traffic);
				bundle.putString("longitude", longitude);
				bundle.putString("latitude", latitude);

				Intent intentTraffic = new Intent();
				intentTraffic.putExtras(bundle);
				setResult(RESULT_OK, intentTraffic);
				finish();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 257:
				Bundle bundle = data.getExtras();
				// The returned "traffic" extra becomes the address. The coordinates are
				// overwritten even when that address is empty and the field is left alone.
				address = bundle.getString("traffic");
				longitude = bundle.getString("longitude");
				latitude = bundle.getString("latitude");
				if (!TextUtils.isEmpty(address)) {
					et_traffic.setText(address);
				}
				break;

			default:
				break;
			}
		}
	}
}
