package com.dratetec.bein.bean;

import java.util.ArrayList;

public class ActivityResponse extends CommonBean {

	private ArrayList<Activity> results;

	public ArrayList<Activity> getResults() {
		return results;
	}

	public void setResults(ArrayList<Activity> results) {
		this.results = results;
	}
}
