/*
 * Activity that only sets the vote-post layout, with no data loading or listeners.
 */
package com.dratetec.bein.discovery;

import android.os.Bundle;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

public class InfoThreadVoteActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_thread_vote);
	}
}
