package com.dratetec.usecase.life.publish.ui.activity;

import android.os.Bundle;

import com.dratetec.usecase.life.BaseActivity;

/**
 * No layout is set; onCreate only delegates to the base class.
 */
public class CategoryListActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
	}


}
