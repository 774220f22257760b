/*
 * Holds a list of short reservation rows beside whatever CommonBean holds. Each row has reserveid,
 * bname, iconurl, dateline, reachtime, numbers, type and status, all as strings. These rows carry
 * a subset of the fields in MyReserveDetailResponse's record under the same names, plus a status
 * that the detail record lacks.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * My table reservations, newest first.
 */
public class MyReserveListResponse extends CommonBean {
    /**
     * Null until setData runs; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String reserveid;
        private String bname;
        private String iconurl;
        private String dateline;
        private String reachtime;
        private String numbers;
        private String type;
        /**
         * A string, so any state check is a string comparison made by the caller.
         */
        private String status;

        public String getReserveid() {
            return reserveid;
        }

        public void setReserveid(String reserveid) {
            this.reserveid = reserveid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getReachtime() {
            return reachtime;
        }

        public void setReachtime(String reachtime) {
            this.reachtime = reachtime;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
