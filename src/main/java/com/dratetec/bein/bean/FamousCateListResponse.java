/*
 * Extends CommonBean with a results list of FamousCate entries, null until setResults is called.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class FamousCateListResponse extends CommonBean {
	private ArrayList<FamousCate> results;
	
	public ArrayList<FamousCate> getResults() {
		return results;
	}

	public void setResults(ArrayList<FamousCate> results) {
		this.results = results;
	}

}
