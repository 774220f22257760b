/*
 * Wraps a list of favourited activity records on top of CommonBean. Each ActivityFavorList is a
 * flat set of string fields with plain getters and setters. price and number take Integer in their
 * setters but are stored and returned as text.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class ActivityFavorListResponse extends CommonBean{
	

	private ArrayList<ActivityFavorList> results;
	
	public ArrayList<ActivityFavorList> getResults() {
		return results;
	}

	public void setResults(ArrayList<ActivityFavorList> results) {
		this.results = results;
	}

	
	
	/**
	 * A non-static inner class, so each instance belongs to an enclosing
	 * ActivityFavorListResponse; creating one outside the outer class needs outer.new
	 * ActivityFavorList().
	 */
	public class ActivityFavorList
	{
		private String activityId;
		
		private String title;
		
		private String imageUrl;
		
		private String iconUrl;
		
		private String userId;
		
		private String nick;
		
		private String price;
		
		private String number;
		
		private String require;
		
		private String time;
		
		private String adress;
		
		private String watchCount;
		
		private String likeCount;

		public String getActivityId() {
			return activityId;
		}

		public void setActivityId(String activityId) {
			this.activityId = activityId;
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

		public void setImageUrl(String ImageUrl) {
			this.imageUrl = ImageUrl;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String IconUrl) {
			this.iconUrl = IconUrl;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String UserId) {
			this.userId = UserId;
		}

		public String getNick() {
			return nick;
		}

		public void setNick(String Nick) {
			this.nick = Nick;
		}

		public String getPrice() {
			return price;
		}

		/**
		 * Example: setPrice(30) stores "30" and getPrice returns it; a null argument stores null
		 * rather than the text "null".
		 */
		public void setPrice(Integer Price) {
			this.price = Price == null ? null : Price.toString();
		}

		public String getNumber() {
			return number;
		}

		/**
		 * Same conversion as setPrice, e.g. setNumber(5) stores "5".
		 */
		public void setNumber(Integer Number) {
			this.number = Number == null ? null : Number.toString();
		}

		public String getRequire() {
			return require;
		}

		public void setRequire(String Require) {
			this.require = Require;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String Time) {
			this.time = Time;
		}

		public String getAdress() {
			return adress;
		}

		public void setAdress(String Adress) {
			this.adress = Adress;
		}

		public String getWatchCount() {
			return watchCount;
		}

		public void setWatchCount(String WatchCount) {
			this.watchCount = WatchCount;
		}

		public String getLikeCount() {
			return likeCount;
		}

		public void setLikeCount(String LikeCount) {
			this.likeCount = LikeCount;
		}
		
	}
}
