/*
 * Extends CommonBean with a results list of Recommend entries, null until setResults is called.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class RecommendResponse extends CommonBean{

	private ArrayList<Recommend> results;

	public ArrayList<Recommend> getResults() {
		return results;
	}

	public void setResults(ArrayList<Recommend> results) {
		this.results = results;
	}
}
