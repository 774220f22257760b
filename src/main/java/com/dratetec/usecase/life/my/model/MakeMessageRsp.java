/*
 * Carries a list of message rows beside whatever CommonBean holds. Each row has content, a
 * dateline, a feed image URL, an icon URL and a nick, all as strings. Rows are plain holders,
 * filled by setters and read through getters.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Likes and comments on my marks.
 */
public class MakeMessageRsp extends CommonBean {
    /**
     * Stays null until setData runs, so a response without rows and one with an empty list look
     * different to callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        /**
         * Text, so ordering rows by time is only right once the caller parses this value.
         */
        private String dateline;
        private String feedimgurl;
        private String iconurl;
        private String nick;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getFeedimgurl() {
            return feedimgurl;
        }

        public void setFeedimgurl(String feedimgurl) {
            this.feedimgurl = feedimgurl;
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
    }
}
