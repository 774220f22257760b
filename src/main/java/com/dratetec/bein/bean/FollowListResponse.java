/*
 * Extends CommonBean with a results list of FollowList entries, each holding an icon URL, insider
 * value, nick and uid as strings.
 */
package com.dratetec.bein.bean;

import java.util.ArrayList;

public class FollowListResponse extends CommonBean{


	private ArrayList<FollowList> results;
	
	public ArrayList<FollowList> getResults() {
		return results;
	}

	public void setResults(ArrayList<FollowList> results) {
		this.results = results;
	}



	
	/**
	 * Non-static inner class, so each instance needs an enclosing FollowListResponse.
	 */
	public class FollowList
	{
		
		private String iconUrl;
		
		private String insider;
		
	   private String nick;
	   
	   private String uid;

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

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	   
	}
}
