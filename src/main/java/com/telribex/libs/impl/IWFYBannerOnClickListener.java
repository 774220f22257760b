/*
 * Callback for a banner click, giving the page position and URL.
 */
package com.telribex.libs.impl;

public interface IWFYBannerOnClickListener {

	void onClick(int position,String url);
	
}
