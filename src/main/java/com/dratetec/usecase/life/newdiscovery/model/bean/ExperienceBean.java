/*
 * Holds the parsed reply of an experience-recommendation request: the CommonBean result plus a
 * list of rows. Each row is a plain set of String fields with getters and setters and no logic.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Experience recommendations (recommend/experience).
 */
public class ExperienceBean extends CommonBean {
    /**
     * Null until setData is called. Otherwise it holds the recommendations in the order given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One experience: tid, title and coverurl, then iconurl, nick, bio and bname.
     * NewDiscoveryBean.ExperienceListBean extends this class unchanged, so any field added here
     * also appears in the discovery home rows. coverurl is all lower case here, unlike coverUrl in
     * AreaLinesBean.
     */
    public static class DataBean {
        private String tid;
        private String title;
        private String coverurl;
        private String iconurl;
        private String nick;
        private String bio;
        private String bname;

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

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }
    }
}
