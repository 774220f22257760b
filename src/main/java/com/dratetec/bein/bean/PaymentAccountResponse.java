package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentAccountResponse extends CommonBean {

	private ArrayList<PaymentAccount> results;

	public ArrayList<PaymentAccount> getResults() {
		return results;
	}

	public void setResults(ArrayList<PaymentAccount> results) {
		this.results = results;
	}

	public static class PaymentAccount implements Serializable {
		private String account;
		private String status;

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}
}
