/*
 * Converts dp to pixels and reads the screen size in pixels.
 */
package com.telribex.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ComplexUnitUtils {
	
	private static float scale = 0;
	
	private static DisplayMetrics dm;
	
	public static int dp2pxInt(Context context,float dpValue){
		// Density is cached in a static on first use and reused for every later context; at
		// density 2, 10.3dp gives (int)(20.6 + 0.5) = 21 px.
		if(scale == 0){
			scale = context.getResources().getDisplayMetrics().density;
		}
		return (int)(dpValue * scale + 0.5f);
	}
	
	public static float dp2pxFloat(Context context,float dpValue){
		if(scale ==  0){
			scale = context.getResources().getDisplayMetrics().density;
		}
		return dpValue * scale;
	}
	
	public static int getDisplayWidth(Context ctx){
		if(dm ==  null){
			dm = new DisplayMetrics();
		}
		((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	public static int getDisplayHeight(Context ctx){
		if(dm == null){
			dm = new DisplayMetrics();
		}
		((Activity)ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
}
