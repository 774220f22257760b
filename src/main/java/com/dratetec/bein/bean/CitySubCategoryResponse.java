/*
 * Wraps a list of category rows under CommonBean's result code. Each row pairs two ids, cateid and
 * fid, with display text, image and icon links and four counters, all as strings. The row class is
 * static, so a row can be built without an enclosing response object.
 */
package com.dratetec.bein.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the old BzSeclevelCategory request, filled by fastjson from the keys of the same names.
 */
public class CitySubCategoryResponse extends CommonBean {

	/**
	 * Null until setResults is called, and it may also be empty; callers must test for both before
	 * reading an element.
	 */
	private ArrayList<CitySubCategory> results;

	public ArrayList<CitySubCategory> getResults() {
		return results;
	}

	public void setResults(ArrayList<CitySubCategory> results) {
		this.results = results;
	}

	/** One row of the results; every value is kept as a string, as the callers compare and parse it. */
	public static class CitySubCategory implements Serializable {
		/**
		 * The row carries two separate ids, cateid and fid. Which one a request needs is decided
		 * by the caller, not here.
		 */
		private String cateid;
		private String fid;
		private String iconUrl;
		private String title;
		private String imageUrl;
		private String subTitle;
		/**
		 * The four counters are text, so they must be parsed before any sum: "12" + "3"
		 * concatenates to "123" rather than giving 15.
		 */
		private String watchCount;
		private String sellCount;
		private String bussinessCount;
		private String favorCount;

		public String getCateid() {
			return cateid;
		}

		public void setCateid(String cateid) {
			this.cateid = cateid;
		}

		public String getFid() {
			return fid;
		}

		public void setFid(String fid) {
			this.fid = fid;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public String getWatchCount() {
			return watchCount;
		}

		public void setWatchCount(String watchCount) {
			this.watchCount = watchCount;
		}

		public String getSellCount() {
			return sellCount;
		}

		public void setSellCount(String sellCount) {
			this.sellCount = sellCount;
		}

		public String getBussinessCount() {
			return bussinessCount;
		}

		public void setBussinessCount(String bussinessCount) {
			this.bussinessCount = bussinessCount;
		}

		public String getFavorCount() {
			return favorCount;
		}

		public void setFavorCount(String favorCount) {
			this.favorCount = favorCount;
		}

	}
}
