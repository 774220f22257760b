package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class CityCategory implements Serializable {
		private String title;
		private String fid;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

	}
}
