package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class MenuList implements Serializable {
		private String gid;
		private String title;
		private String price;
		private String minPrice;
		private String bid;

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getMinPrice() {
			return minPrice;
		}

		public void setMinPrice(String minPrice) {
			this.minPrice = minPrice;
		}

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

	}
}
