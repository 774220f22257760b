/*
 * Extends CommonBean with a results list of Forum entries, null until set.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class ForumListResponse extends CommonBean {

	private ArrayList<Forum> results;

	public ArrayList<Forum> getResults() {
		return results;
	}

	public void setResults(ArrayList<Forum> results) {
		this.results = results;
	}
}
