/*
 * Plain holder for two income figures, one for activities and one for recommendations, both stored
 * as strings with no parsing or checks; each is null until its setter is called.
 */
package com.dratetec.usecase.life.my.model;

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
