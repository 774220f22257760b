package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class MonthActivityResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A row; a live row (type 10 or 11) also carries the stream's name, room and screen. */
    public static class DataBean extends TodayLiveListResponse.DataBean.ListBean {
        private String starttype;
        private String level;
        private String iconurl;
        private String nick;
        private String bio;
        private String title;
        private String place;
        private String type;
        private String coverurl;
        private String status;
        private String fromtime;
        private String applystarttime;
        private String applycount;
        private String uid;
        private String aid;

        public String getStarttype() {
            return starttype;
        }

        public void setStarttype(String starttype) {
            this.starttype = starttype;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFromtime() {
            return fromtime;
        }

        public void setFromtime(String fromtime) {
            this.fromtime = fromtime;
        }

        public String getApplystarttime() {
            return applystarttime;
        }

        public void setApplystarttime(String applystarttime) {
            this.applystarttime = applystarttime;
        }

        public String getApplycount() {
            return applycount;
        }

        public void setApplycount(String applycount) {
            this.applycount = applycount;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }
}
