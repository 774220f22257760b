package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ActivityFavorList, ActivityMyList, GroupActivityList requests, filled by fastjson from the keys of the same names.
 */
public class ActivityMyListResponse extends CommonBean {

	private ArrayList<ActivityMyList> results;

	public ArrayList<ActivityMyList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ActivityMyList> results) {
		this.results = results;
	}

	/** One row of the results: the same activity row as the my area's ActivityMyListResponse. */
	public static class ActivityMyList extends com.dratetec.usecase.life.my.model.ActivityMyListResponse.ActivityMyList {
	}
}
