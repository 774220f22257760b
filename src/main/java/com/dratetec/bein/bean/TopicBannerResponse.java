package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicBannerResponse extends CommonBean {

	private ArrayList<Banner> results;

	public ArrayList<Banner> getResults() {
		return results;
	}

	public void setResults(ArrayList<Banner> results) {
		this.results = results;
	}

	public static class Banner implements Serializable {


	}
}
