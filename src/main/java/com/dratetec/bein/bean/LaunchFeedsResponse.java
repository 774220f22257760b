package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class LaunchFeedsResponse extends CommonBean {

	private ArrayList<String> userPhotos;

	public ArrayList<String> getUserPhotos() {
		return userPhotos;
	}

	public void setUserPhotos(ArrayList<String> userPhotos) {
		this.userPhotos = userPhotos;
	}
}
