/*
 * Response model that adds a list of LaunchRecord entries to the fields of CommonBean.
 * LaunchRecord is a static nested class, so entries can be created without an outer instance, and
 * all of its fields are plain strings.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

import java.util.ArrayList;

/**
 * 我的发起接口
 *
 */

public class LaunchRecordResponse extends CommonBean {


    /**
     * This stays null until setResults runs, and getResults hands back the same list object rather
     * than a copy.
     */
    private ArrayList<LaunchRecord> results;

    public ArrayList<LaunchRecord> getResults() {
        return results;
    }

    public void setResults(ArrayList<LaunchRecord> results) {
        this.results = results;
    }

    public static  class LaunchRecord {
        private String cateid;   //活动详情类型
        private String shopName; //活动标题
        private String tid;   //订单ID
        /**
         * The time is kept as a string, and this class enforces no format on it.
         */
        private String time;

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
