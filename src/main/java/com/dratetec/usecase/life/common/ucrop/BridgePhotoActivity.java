/*
 * Activity that adds no behaviour of its own; onCreate only runs BaseCropActivity's setup.
 */
package com.dratetec.usecase.life.common.ucrop;

import android.os.Bundle;

public class BridgePhotoActivity extends BaseCropActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
