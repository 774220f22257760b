package com.dratetec.bein.bean;

/**
 * Answer of the old OrderInfo request, filled by fastjson from the keys of the same names.
 */
public class OrderInfoResponse extends CommonBean {

	private String dateline;
	private String orderid;
	private String ordertime;
	private String paymoney;

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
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
}
