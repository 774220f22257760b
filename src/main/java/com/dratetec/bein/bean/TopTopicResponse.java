/*
 * Extends CommonBean with a results list of Topic entries, null until set.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class TopTopicResponse extends CommonBean {
	private ArrayList<Topic> results;

	public ArrayList<Topic> getResults() {
		return results;
	}

	public void setResults(ArrayList<Topic> results) {
		this.results = results;
	}

}
