/*
 * Shows the city_location layout; beyond BaseActivity it only sets this content view.
 */
package com.dratetec.bein.city;

import android.os.Bundle;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

public class CityLocationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_location);
	
	}

}
