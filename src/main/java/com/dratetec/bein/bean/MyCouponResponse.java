/*
 * Extends CommonBean with a results list of MyCoupon records. Each coupon keeps its dateline,
 * minimum price, order id, price, recognise code and status as strings, set and read through plain
 * accessors.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class MyCouponResponse extends CommonBean{

	private ArrayList<MyCoupon> results;

	
	public ArrayList<MyCoupon> getResults() {
		return results;
	}

	public void setResults(ArrayList<MyCoupon> results) {
		this.results = results;
	}

	/**
	 * Non-static inner class, so each coupon belongs to an enclosing MyCouponResponse; prices stay
	 * text and need parsing before any comparison.
	 */
	public class MyCoupon
	{
	    private String dateline;
	     
	    private String minprice;
	 
	    private String orderid;
	    
	    private String price;
	    
	    private String recogniseCode;
	    
	    private String status;

		public String getDateline() {
			return dateline;
		}

		public void setDateline(String dateline) {
			this.dateline = dateline;
		}

		public String getMinprice() {
			return minprice;
		}

		public void setMinprice(String minprice) {
			this.minprice = minprice;
		}

		public String getOrderid() {
			return orderid;
		}

		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getRecogniseCode() {
			return recogniseCode;
		}

		public void setRecogniseCode(String recogniseCode) {
			this.recogniseCode = recogniseCode;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	    
	}
}
