package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old Contacts request, filled by fastjson from the keys of the same names.
 */
public class ContactsResponse extends CommonBean {

	private ArrayList<ContactsList> results;

	public ArrayList<ContactsList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ContactsList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class ContactsList implements Serializable {
		private String uid;
		private String nick;
		private String iconUrl;

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

	}
}
