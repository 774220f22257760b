package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old ActivityPay, AddToCart, ArrivalPay, DeleteFromCart requests, filled by fastjson from the keys of the same names.
 */
public class AddToCartResponse extends CommonBean {

	private ArrayList<AddToCart> results;

	public ArrayList<AddToCart> getResults() {
		return results;
	}

	public void setResults(ArrayList<AddToCart> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public class AddToCart implements Serializable {
		private String gid;
		private String minprice;
		private String cid;
		private String title;
		private String type;
		private String orderid;

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getMinprice() {
			return minprice;
		}

		public void setMinprice(String minprice) {
			this.minprice = minprice;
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

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getOrderid() {
			return orderid;
		}

		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}

	}
}
