package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountCardListResponse extends CommonBean {

	private ArrayList<CardList> results;

	public ArrayList<CardList> getResults() {
		return results;
	}

	public void setResults(ArrayList<CardList> results) {
		this.results = results;
	}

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
