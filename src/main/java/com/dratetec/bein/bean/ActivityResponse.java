package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ActivityList request, filled by fastjson from the keys of the same names.
 */
public class ActivityResponse extends CommonBean {

	private ArrayList<Activity> results;

	public ArrayList<Activity> getResults() {
		return results;
	}

	public void setResults(ArrayList<Activity> results) {
		this.results = results;
	}
}
