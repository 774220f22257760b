/*
 * Holds a list of rows in data, on top of CommonBean, each row six String fields with plain
 * accessors. Nothing is parsed or checked: every field is null until its setter runs, and each
 * getter returns exactly what was stored.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class GuideHomeOtherReponse extends CommonBean {

    private List<DataBean> data;

    /**
     * Hands back the same list object that setData received, so callers share one mutable list; it
     * is null, not empty, when no list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bid;
        private String bio;
        private String bname;
        /**
         * coverurl and iconurl are separate Strings; setting one leaves the other untouched and
         * possibly null.
         */
        private String coverurl;
        private String iconurl;
        private String title;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
