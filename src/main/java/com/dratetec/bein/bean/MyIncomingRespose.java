/*
 * Holds two income figures, for activities and for recommendations, as strings; unlike the list
 * responses it does not extend CommonBean.
 */
package com.dratetec.bein.bean;

public class MyIncomingRespose {
	private String activityIncoming;
	private String recommendIncoming;
	public String getActivityIncoming() {
		return activityIncoming;
	}
	public void setActivityIncoming(String activityIncoming) {
		this.activityIncoming = activityIncoming;
	}
	public String getRecommendIncoming() {
		return recommendIncoming;
	}
	public void setRecommendIncoming(String recommendIncoming) {
		this.recommendIncoming = recommendIncoming;
	}
	
}
