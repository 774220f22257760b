package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old MenuList request, filled by fastjson from the keys of the same names.
 */
public class MenuListResponse extends CommonBean {

	private ArrayList<MenuList> results;

	public ArrayList<MenuList> getResults() {
		return results;
	}

	public void setResults(ArrayList<MenuList> results) {
		this.results = results;
	}

	/** One row of the results: the same menu row as the guide's MenuListResponse. */
	public static class MenuList extends com.dratetec.usecase.life.guide.model.bean.MenuListResponse.MenuList {
	}
}
