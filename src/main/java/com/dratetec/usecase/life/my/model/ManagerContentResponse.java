/*
 * Wraps a list of ManagerContent rows under results, beside whatever CommonBean holds. Each row
 * mixes string values (tid, title, image, nick, dateline, top) with two primitive boolean flags
 * that start false. Callers can flip the flags through their setters, so one row object can carry
 * both fetched values and local state.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Content of a group I manage.
 */
public class ManagerContentResponse extends CommonBean {
    private List<ManagerContent> results;

    public List<ManagerContent> getResults() {
        return results;
    }

    public void setResults(List<ManagerContent> results) {
        this.results = results;
    }

    public static class ManagerContent {
        private String tid;
        private String title;
        private String imageUrl;
        private String nick;
        private String dateline;
        /**
         * Text, so a caller testing whether a row is marked top has to compare strings.
         */
        private String top;
        /**
         * Primitive, so it is false on a new row and never null. Within this class, only
         * setChecked changes it.
         */
        private boolean checked;
        private boolean show;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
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
