/*
 * Holds a response that extends CommonBean whose data object groups five search result lists, each
 * typed with the DataBean of another response class. It defines no row types of its own, so the
 * fields of every list come from those classes, and any of the five lists may be null
 * independently until its setter runs.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class GlobalSearchListResponse extends CommonBean {

    /**
     * A single GlobalSearchList, null until setData runs, so callers check it before reading any
     * list.
     */
    private GlobalSearchList data;

    public GlobalSearchList getData() {
        return data;
    }

    public void setData(GlobalSearchList data) {
        this.data = data;
    }

    public static class GlobalSearchList {
        private List<GlobalSearchRecommendListResponse.DataBean> recommendList;
        private List<SearchActivityResponse.DataBean> activityList;
        /**
         * Reuses GlobalSearchBusinessListResponse.DataBean, so each business row here has the same
         * shopId, shopName, shopAddress and shopUrl fields as that response.
         */
        private List<GlobalSearchBusinessListResponse.DataBean> businessList;
        private List<GlobalSearchTopicListResponse.DataBean> threadList;
        /**
         * The bean property name follows the field as it stands, useList, through getUseList and
         * setUseList.
         */
        private List<GlobalSearchUserListResponse.DataBean> useList;

        public List<GlobalSearchRecommendListResponse.DataBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<GlobalSearchRecommendListResponse.DataBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<SearchActivityResponse.DataBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<SearchActivityResponse.DataBean> activityList) {
            this.activityList = activityList;
        }

        public List<GlobalSearchBusinessListResponse.DataBean> getBusinessList() {
            return businessList;
        }

        public void setBusinessList(List<GlobalSearchBusinessListResponse.DataBean> businessList) {
            this.businessList = businessList;
        }

        public List<GlobalSearchTopicListResponse.DataBean> getThreadList() {
            return threadList;
        }

        public void setThreadList(List<GlobalSearchTopicListResponse.DataBean> threadList) {
            this.threadList = threadList;
        }

        public List<GlobalSearchUserListResponse.DataBean> getUseList() {
            return useList;
        }

        public void setUseList(List<GlobalSearchUserListResponse.DataBean> useList) {
            this.useList = useList;
        }
    }
}
