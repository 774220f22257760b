/*
 * Extends CommonBean with a list of IncomingInfo records. The list is typed as List rather than
 * ArrayList, so any List implementation can be set. Each record keeps a date, order id, paid
 * amount and return point as strings.
 */
package com.dratetec.bein.bean;

import java.util.List;

public class IncomingInfoResponse extends CommonBean{
	
	private List<IncomingInfo> results;

	public List<IncomingInfo> getResults() {
		return results;
	}

	public void setResults(List<IncomingInfo> results) {
		this.results = results;
	}
	/**
	 * Non-static inner class; every instance is tied to an enclosing IncomingInfoResponse.
	 */
	public class IncomingInfo{	
		
		private String date;
	    private String orderid;
	    private String paymoney;
	    private String returnpoint;
	    
	    
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getOrderid() {
			return orderid;
		}
		public void setOrderid(String orderid) {
			this.orderid = orderid;
		}
		public String getPaymoney() {
			return paymoney;
		}
		public void setPaymoney(String paymoney) {
			this.paymoney = paymoney;
		}
		public String getReturnpoint() {
			return returnpoint;
		}
		public void setReturnpoint(String returnpoint) {
			this.returnpoint = returnpoint;
		}
	    
	}
	
}
