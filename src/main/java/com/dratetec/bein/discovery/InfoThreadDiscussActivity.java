/*
 * Opens a screen that only sets its discussion layout; it loads no data and registers no
 * listeners.
 */
package com.dratetec.bein.discovery;

import android.os.Bundle;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

public class InfoThreadDiscussActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_thread_discuss);
	}

}
