package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old MyBankCard request, filled by fastjson from the keys of the same names.
 */
public class AccountCardListResponse extends CommonBean {

	private ArrayList<CardList> results;

	public ArrayList<CardList> getResults() {
		return results;
	}

	public void setResults(ArrayList<CardList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class CardList implements Serializable {
		private String bank;
		private String account;

		public String getBank() {
			return bank;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

	}
}
