package com.dratetec.usecase.life.publish.ui.activity;

import android.os.Bundle;

/**
 * The category pick of the publish forms: the base class lists the categories (extras
 * categoryType, fid), returns the chosen fid and title, or opens the activity form.
 */
public class CategoryListActivity extends com.dratetec.bein.city.CategoryListActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
	}


}
