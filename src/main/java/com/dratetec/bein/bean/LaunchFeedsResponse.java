package com.dratetec.bein.bean;

import java.util.ArrayList;

public class LaunchFeedsResponse extends CommonBean {

	private ArrayList<String> userPhotos;

	public ArrayList<String> getUserPhotos() {
		return userPhotos;
	}

	public void setUserPhotos(ArrayList<String> userPhotos) {
		this.userPhotos = userPhotos;
	}
}
