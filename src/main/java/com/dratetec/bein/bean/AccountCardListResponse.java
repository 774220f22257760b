package com.dratetec.bein.bean;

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

	/** One row of the results: the same card row as the my area's AccountCardListResponse. */
	public static class CardList extends com.dratetec.usecase.life.my.model.AccountCardListResponse.CardList {
	}
}
