/*
 * Holds a list of person rows beside whatever CommonBean holds, each row a DataBean of six text
 * fields. Callers read the list through getData and each row through its getters. Nothing here
 * parses, checks or copies the values.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * People lists of the circle: follows, fans, friends, blacklist, search.
 */
public class CommunicateListResponse extends CommonBean {
    /**
     * Null until setData runs, so a missing list and an empty list are separate states a caller
     * must handle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String username;
        private String nick;
        private String iconurl;
        /**
         * Kept as text like every other field here, so any flag meaning must be worked out by the
         * caller, not by this class.
         */
        private String insider;
        private String bio;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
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

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }
    }
}
