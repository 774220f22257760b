/*
 * Carries a reply whose data is a list of DataBean rows, on top of whatever CommonBean holds. Each
 * row is seven String fields with plain accessors and no checks. Nothing has a default, so data
 * and every row field stay null until set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class NectarRespone extends CommonBean {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this object; null when never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of data; every field, identifiers included, is kept as a String with no parsing or
     * checks.
     */
    public static class DataBean {
        private String iconurl;
        private String nick;
        private String bio;
        private String rob;
        private String uid;
        private String username;
        private String nid;

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getRob() {
            return rob;
        }

        public void setRob(String rob) {
            this.rob = rob;
        }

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

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }
    }
}
