package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old GlobalSearch request, filled by fastjson from the keys of the same names.
 */
public class GlobalSearchListResponse extends CommonBean {

	private ArrayList<GlobalSearchList> results;

	public ArrayList<GlobalSearchList> getResults() {
		return results;
	}

	public void setResults(ArrayList<GlobalSearchList> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class GlobalSearchList implements Serializable {
		private String nick;
		private String intro;
		private String imageUrl;
		private String iconUrl;
		private String insider;
		private String cateid;
		private String tid;

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getInsider() {
			return insider;
		}

		public void setInsider(String insider) {
			this.insider = insider;
		}

		public String getCateid() {
			return cateid;
		}

		public void setCateid(String cateid) {
			this.cateid = cateid;
		}

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

	}
}
