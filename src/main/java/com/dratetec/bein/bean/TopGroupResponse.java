package com.dratetec.bein.bean;

import java.util.ArrayList;

public class TopGroupResponse extends CommonBean {

	private ArrayList<Group> results;

	public ArrayList<Group> getResults() {
		return results;
	}

	public void setResults(ArrayList<Group> results) {
		this.results = results;
	}
}
