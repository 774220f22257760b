package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old Famous request, filled by fastjson from the keys of the same names.
 */
public class FamousResponse extends CommonBean {

	private ArrayList<Famous> results;

	public ArrayList<Famous> getResults() {
		return results;
	}

	public void setResults(ArrayList<Famous> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class Famous implements Serializable {
		private String iconUrl;
		private String nick;
		private String insider;
		private String friend;
		private String uid;

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getInsider() {
			return insider;
		}

		public void setInsider(String insider) {
			this.insider = insider;
		}

		public String getFriend() {
			return friend;
		}

		public void setFriend(String friend) {
			this.friend = friend;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

	}
}
