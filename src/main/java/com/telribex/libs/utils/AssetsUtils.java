/*
 * Reads a whole text file from the app's assets into one string.
 */
package com.telribex.libs.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtils {

	public static String readString(Context ctx,String fileName){
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader( ctx.getResources().getAssets().open(fileName) );
			bufReader = new BufferedReader(inputReader);
			String line="";
			String Result="";
			// Lines are joined with no separator, so line breaks are lost: lines "a" and "b" give
			// "ab".
			while((line = bufReader.readLine()) != null)
				Result += line;
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when opening or reading failed; the caller gets null.
		return null;
	}
}
