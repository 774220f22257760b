/*
 * Extends CommonBean with a results list of GroupCate entries, null until setResults is called.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class GroupCateListResponse extends CommonBean {

	private ArrayList<GroupCate> results;

	public ArrayList<GroupCate> getResults() {
		return results;
	}

	public void setResults(ArrayList<GroupCate> results) {
		this.results = results;
	} 

	
	
	

}
