package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ThreadFavorList, ThreadMyList requests, filled by fastjson from the keys of the same names.
 */
public class ThreadFavorListResponse extends CommonBean {

	private ArrayList<ThreadFavorList> results;

	public ArrayList<ThreadFavorList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ThreadFavorList> results) {
		this.results = results;
	}

	/** One row of the results: the same row as TopicMyListResponse's, every value kept as a string. */
	public static class ThreadFavorList extends TopicMyListResponse.TopicMyList {
	}
}
