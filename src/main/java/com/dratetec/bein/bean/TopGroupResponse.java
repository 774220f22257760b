package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old GroupTopList request, filled by fastjson from the keys of the same names.
 */
public class TopGroupResponse extends CommonBean {

	private ArrayList<Group> results;

	public ArrayList<Group> getResults() {
		return results;
	}

	public void setResults(ArrayList<Group> results) {
		this.results = results;
	}
}
