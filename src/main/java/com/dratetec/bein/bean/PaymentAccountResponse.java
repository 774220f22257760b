package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old MyBankCard request, filled by fastjson from the keys of the same names.
 */
public class PaymentAccountResponse extends CommonBean {

	private ArrayList<PaymentAccount> results;

	public ArrayList<PaymentAccount> getResults() {
		return results;
	}

	public void setResults(ArrayList<PaymentAccount> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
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
