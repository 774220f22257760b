package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old Famous request, filled by fastjson from the keys of the same names.
 */
public class FamousResponse extends CommonBean {

	private ArrayList<Famous> results;

	public ArrayList<Famous> getResults() {
		return results;
	}

	public void setResults(ArrayList<Famous> results) {
		this.results = results;
	}

	/** One row of the results: the same row as the list item Famous, every value kept as a string. */
	public static class Famous extends com.dratetec.bein.bean.Famous {
	}
}
