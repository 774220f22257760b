package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old CouponList request, filled by fastjson from the keys of the same names.
 */
public class CouponListResponse extends CommonBean {

	private ArrayList<CouponList> results;

	public ArrayList<CouponList> getResults() {
		return results;
	}

	public void setResults(ArrayList<CouponList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class CouponList implements Serializable {
		private String bid;
		private String cid;
		private String title;
		private String minprice;
		private String price;

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMinprice() {
			return minprice;
		}

		public void setMinprice(String minprice) {
			this.minprice = minprice;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

	}
}
