package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old BzOneLevelCategory request, filled by fastjson from the keys of the same names.
 */
public class CityCategoryResponse extends CommonBean {

	private ArrayList<CityCategory> results;

	public ArrayList<CityCategory> getResults() {
		return results;
	}

	public void setResults(ArrayList<CityCategory> results) {
		this.results = results;
	}

	/** One row of the results (title and fid): the same row as TagListResponse's. */
	public static class CityCategory extends TagListResponse.TagList {
	}
}
