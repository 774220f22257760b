/*
 * Extends CommonBean with a results list of CommentList entries, null until set.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class CommentListResponse extends CommonBean {
	private ArrayList<CommentList> results;
	public ArrayList<CommentList> getResults() {
		return results;
	}

	public void setResults(ArrayList<CommentList> results) {
		this.results = results;
	}

}
