/*
 * Holds the data of the communicate home screen. data is a list of categories, each with an image,
 * title, subtitle, tagid and a list of famous people, and each person has an image, nick, fan
 * count, category id, insider value and famous_id. There is no logic here, only getters and
 * setters.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class CommunicateHomeResponse extends CommonBean {
    /**
     * Stays null until something sets it. The getter returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imageurl;
        private String title;
        private String subtitle;
        private String tagid;
        /**
         * The people shown under this category. It is null until set.
         */
        private List<FamousListBean> famousList;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public List<FamousListBean> getFamousList() {
            return famousList;
        }

        public void setFamousList(List<FamousListBean> famousList) {
            this.famousList = famousList;
        }

        public static class FamousListBean {
            private String imageurl;
            private String nick;
            /**
             * The fan count is kept as text, so a caller must parse it before doing arithmetic
             * with it.
             */
            private String fancount;
            private String cateid;
            private String insider;
            /**
             * The underscore name is used as it stands, giving the accessors getFamous_id and
             * setFamous_id.
             */
            private String famous_id;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getFancount() {
                return fancount;
            }

            public void setFancount(String fancount) {
                this.fancount = fancount;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public String getInsider() {
                return insider;
            }

            public void setInsider(String insider) {
                this.insider = insider;
            }

            public String getFamous_id() {
                return famous_id;
            }

            public void setFamous_id(String famous_id) {
                this.famous_id = famous_id;
            }
        }
    }
}
