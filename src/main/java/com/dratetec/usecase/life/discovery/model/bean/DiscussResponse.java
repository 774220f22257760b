package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class DiscussResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String comment;
        private String nick;
        private String likecount;
        private String iconurl;
        private String liked;
        private String threadcommentwithchildrsp_id;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getThreadcommentwithchildrsp_id() {
            return threadcommentwithchildrsp_id;
        }

        public void setThreadcommentwithchildrsp_id(String threadcommentwithchildrsp_id) {
            this.threadcommentwithchildrsp_id = threadcommentwithchildrsp_id;
        }
    }
}
