package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FamousResponse extends CommonBean {

	private ArrayList<Famous> results;

	public ArrayList<Famous> getResults() {
		return results;
	}

	public void setResults(ArrayList<Famous> results) {
		this.results = results;
	}

	public static class Famous implements Serializable {


	}
}
