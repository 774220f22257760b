package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old FeedList, ThreadGroupList, ThreadMyList requests, filled by fastjson from the keys of the same names.
 */
public class TopicMyListResponse extends CommonBean {

	private ArrayList<TopicMyList> results;

	public ArrayList<TopicMyList> getResults() {
		return results;
	}

	public void setResults(ArrayList<TopicMyList> results) {
		this.results = results;
	}

	/** One row of the results: a topic row, every value kept as a string, as the callers compare and parse it. */
	public static class TopicMyList extends Topic {
	}
}
