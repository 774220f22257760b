/*
 * Holds the subscribed route rows under data; each DataBean keeps six text values and performs no
 * checks, so any of them may be null when read.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Subscribed routes.
 */
public class SubRouteResponse extends CommonBean {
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
     * One route row. It shares tid, title, coverurl, iconurl, nick and dateline with
     * Recommend1Rsp.DataBean but is a separate class, so neither can be used where the other is
     * expected.
     */
    public static class DataBean {
        private String tid;
        private String title;
        private String coverurl;
        private String iconurl;
        private String nick;
        /**
         * dateline is text, so date sorting or formatting needs a parse first.
         */
        private String dateline;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
