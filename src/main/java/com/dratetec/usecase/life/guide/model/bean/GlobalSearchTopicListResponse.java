/*
 * Carries a list of search rows in data, on top of CommonBean. Each row is a flat set of seven
 * String fields with one getter and one setter apiece, and no field is parsed or checked. The same
 * row class is the parent of GlobalSearchRecommendListResponse.DataBean, so a field added or
 * removed here changes both responses.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class GlobalSearchTopicListResponse extends CommonBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so a change one caller makes to it is seen by
     * every other holder of this response; it is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String coverUrl;
        private String iconurl;
        private String nick;
        private String subtitle;
        private String tid;
        private String title;
        private String typeidStr;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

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

        public String getTypeidStr() {
            return typeidStr;
        }

        public void setTypeidStr(String typeidStr) {
            this.typeidStr = typeidStr;
        }
    }
}
