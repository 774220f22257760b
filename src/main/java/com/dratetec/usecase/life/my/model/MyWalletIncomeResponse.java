/*
 * Holds one DataBean with three counts, for month, week and today, each as a string, beside
 * whatever CommonBean holds.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * My income this month, week and day.
 */
public class MyWalletIncomeResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Strings, so any arithmetic needs parsing first: joining "5" and "7" as text gives "57",
         * while adding the parsed values gives 12.
         */
        private String monthCount;
        private String weekCount;
        private String todayCount;

        public String getMonthCount() {
            return monthCount;
        }

        public void setMonthCount(String monthCount) {
            this.monthCount = monthCount;
        }

        public String getWeekCount() {
            return weekCount;
        }

        public void setWeekCount(String weekCount) {
            this.weekCount = weekCount;
        }

        public String getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(String todayCount) {
            this.todayCount = todayCount;
        }
    }
}
