package com.dratetec.bein.bean;

import java.util.ArrayList;

/**
 * Answer of the old ArrivalPayment request, filled by fastjson from the keys of the same names.
 */
public class ArrivalPayResponse extends CommonBean {

	private ArrayList<ArrivalPay> results;

	public ArrayList<ArrivalPay> getResults() {
		return results;
	}

	public void setResults(ArrayList<ArrivalPay> results) {
		this.results = results;
	}

	/** One row of the results: the same row (title, formula, usage) as the guide's ArrivalPayResponse. */
	public static class ArrivalPay extends com.dratetec.usecase.life.guide.model.bean.ArrivalPayResponse.ArrivalPay {
	}
}
