package com.dratetec.usecase.life.my.model;

/**
 * Answer of a withdrawal request (result "1" on success, "0" refused), with the incomes left.
 */
public class CashApplyResponse extends com.dratetec.bein.bean.CashApplyResponse {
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
