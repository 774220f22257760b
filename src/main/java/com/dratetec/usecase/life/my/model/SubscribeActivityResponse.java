/*
 * Holds the subscribed activity rows under data; each DataBean keeps ten text values, and nothing
 * is checked or derived, so every getter returns what its setter last stored or null.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Subscribed activities.
 */
public class SubscribeActivityResponse extends CommonBean {
    /**
     * Null until setData is called; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One activity row. It has aid and uid where the recommendation rows have tid, so code shared
     * with those lists cannot read an id from all of them the same way.
     */
    public static class DataBean {
        private String aid;
        private String uid;
        private String bio;
        private String coverurl;
        private String iconurl;
        /**
         * insider is text like the rest; any yes/no test on it must compare strings, and calling
         * equals on a null value throws.
         */
        private String insider;
        private String mark;
        private String nick;
        /**
         * place and mark are free text with no format rule in this class.
         */
        private String place;
        private String title;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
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

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
