/*
 * Response shape with a message, a success flag and a list of DataBean entries, where each entry
 * is a set of String fields describing one listed item. The outer fields and every DataBean field
 * are plain get/set pairs with no conversion.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import java.util.List;

public class SquareMoreListResponse {

    private String message;
    /**
     * A primitive boolean, so it reads false when never set; the getter uses the is- prefix.
     */
    private boolean result;

    /**
     * Stays null until it is set, so callers should check before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be created without an enclosing response object.
     */
    public static class DataBean {
        private String cateid;
        /**
         * The fan count is held as a string and must be parsed by any caller that needs a number.
         */
        private String fancount;
        private String iconurl;
        /**
         * The name keeps its underscore, and the accessor names mirror it exactly.
         */
        private String famous_id;
        private String imageurl;
        private String insider;
        private String nick;

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getFancount() {
            return fancount;
        }

        public void setFancount(String fancount) {
            this.fancount = fancount;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getFamous_id() {
            return famous_id;
        }

        public void setFamous_id(String famous_id) {
            this.famous_id = famous_id;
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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
