/*
 * Models favourite shops as a list of DataBean entries with shop id, name, dateline and icon URL
 * as strings. Each entry also has checked and show booleans that start false.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * My favourite shops.
 */
public class CollectAreasBean extends CommonBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bid;
        private String bname;
        /**
         * The dateline is text and needs parsing before use as a time. Null or empty input makes
         * that parsing fail.
         */
        private String dateline;
        private String iconurl;
        /**
         * Java's defaults leave both flags false until setChecked or setShow is called.
         */
        private boolean checked;
        private boolean show;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
