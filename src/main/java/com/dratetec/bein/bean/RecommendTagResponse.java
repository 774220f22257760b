package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendTagResponse extends CommonBean {

	private ArrayList<RecommendTag> results;

	public ArrayList<RecommendTag> getResults() {
		return results;
	}

	public void setResults(ArrayList<RecommendTag> results) {
		this.results = results;
	}

	public static class RecommendTag implements Serializable {
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
