package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old OrderList request, filled by fastjson from the keys of the same names.
 */
public class OrderListResponse extends CommonBean {

	private ArrayList<OrderList> results;

	public ArrayList<OrderList> getResults() {
		return results;
	}

	public void setResults(ArrayList<OrderList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class OrderList implements Serializable {
		private String imageUrl;
		private String username;
		private String ordertime;
		private String paymoney;
		private String orderid;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getOrdertime() {
			return ordertime;
		}

		public void setOrdertime(String ordertime) {
			this.ordertime = ordertime;
		}

		public String getPaymoney() {
			return paymoney;
		}

		public void setPaymoney(String paymoney) {
			this.paymoney = paymoney;
		}

		public String getOrderid() {
			return orderid;
		}

		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}

	}
}
