/*
 * Carries a list of rows on top of CommonBean, each pairing one person's display data (icon
 * address, nick, bio, uid) with a bag's name and id and a rob value, all as String.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class RedbagRespone extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String iconurl;
        private String nick;
        private String bio;
        /**
         * rob is plain text with no check on its value, so callers comparing it must use string
         * equality and allow for null.
         */
        private String rob;
        private String uid;
        private String bname;
        /**
         * bagid sits beside uid in the same row, so each row ties one person to one bag; both stay
         * unconverted text.
         */
        private String bagid;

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

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getBagid() {
            return bagid;
        }

        public void setBagid(String bagid) {
            this.bagid = bagid;
        }
    }
}
