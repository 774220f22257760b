package com.dratetec.bein.bean;

import java.io.Serializable;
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

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class ArrivalPay implements Serializable {
		private String title;
		private String formula;
		private String usage;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getFormula() {
			return formula;
		}

		public void setFormula(String formula) {
			this.formula = formula;
		}

		public String getUsage() {
			return usage;
		}

		public void setUsage(String usage) {
			this.usage = usage;
		}

	}
}
