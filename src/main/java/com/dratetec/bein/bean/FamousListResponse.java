/*
 * Extends CommonBean with a list of Famous entries; results is public, so it can also be read or
 * replaced without the accessors.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class FamousListResponse extends CommonBean {
	public ArrayList<Famous> results;

	public ArrayList<Famous> getResults() {
		return results;
	}

	public void setResults(ArrayList<Famous> results) {
		this.results = results;
	}
	
	
}
