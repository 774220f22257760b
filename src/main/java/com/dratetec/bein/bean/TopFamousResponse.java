/*
 * Extends CommonBean with a results list of Famous entries, null until setResults is called.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class TopFamousResponse extends CommonBean{
	private ArrayList<Famous> results;
	
	public ArrayList<Famous> getResults() {
		return results;
	}

	public void setResults(ArrayList<Famous> results) {
		this.results = results;
	}

	
}
