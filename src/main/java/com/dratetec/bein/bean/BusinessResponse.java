package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class BusinessResponse extends CommonBean {

	private ArrayList<Business> results;

	public ArrayList<Business> getResults() {
		return results;
	}

	public void setResults(ArrayList<Business> results) {
		this.results = results;
	}
}
