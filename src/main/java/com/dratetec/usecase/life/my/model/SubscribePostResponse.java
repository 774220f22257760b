package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Subscribed topics.
 */
public class SubscribePostResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String tid;
        private String bio;
        private String favorcount;
        private String favorited;
        private String iconurl;
        private String imageurl;
        private String insider;
        private String likecount;
        private String liked;
        private String msg;
        private String nick;
        private String title;
        private String typeidStr;
        private String voteed;
        private String watchcount;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getFavorcount() {
            return favorcount;
        }

        public void setFavorcount(String favorcount) {
            this.favorcount = favorcount;
        }

        public String getFavorited() {
            return favorited;
        }

        public void setFavorited(String favorited) {
            this.favorited = favorited;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeidStr() {
            return typeidStr;
        }

        public void setTypeidStr(String typeidStr) {
            this.typeidStr = typeidStr;
        }

        public String getVoteed() {
            return voteed;
        }

        public void setVoteed(String voteed) {
            this.voteed = voteed;
        }

        public String getWatchcount() {
            return watchcount;
        }

        public void setWatchcount(String watchcount) {
            this.watchcount = watchcount;
        }
    }
}
