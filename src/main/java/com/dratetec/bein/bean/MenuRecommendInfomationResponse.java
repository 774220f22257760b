/*
 * Extends CommonBean with a results list whose elements are RecommendInfoResponse objects, null
 * until setResults is called.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class MenuRecommendInfomationResponse extends CommonBean{

	private ArrayList<RecommendInfoResponse> results;

	public ArrayList<RecommendInfoResponse> getResults() {
		return results;
	}

	public void setResults(ArrayList<RecommendInfoResponse> results) {
		this.results = results;
	}

}
