/*
 * Holds a list of topic rows beside whatever CommonBean holds. Each row stores seven strings (tid,
 * cover and icon URLs, dateline, insider, nick, title) plus two primitive boolean flags, checked
 * and show. The strings are only stored and returned. The flags start false on every new row and
 * change only through their setters, so a caller can keep per-row selection state in the same
 * objects it reads values from.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * My favourite topics.
 */
public class MyCollectTopicResponse extends CommonBean {
    /**
     * The getter returns this exact list, so removing rows from it changes what later getData
     * calls see.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String tid;
        private String coverurl;
        private String dateline;
        private String iconurl;
        private String insider;
        private String nick;
        private String title;
        /**
         * Primitive boolean, so it is false when a row is created and can never be null.
         */
        private boolean checked;
        private boolean show;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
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

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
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
