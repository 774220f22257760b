/*
 * Holds one parsed answer: the CommonBean base, one DataBean for the area and, inside that, a list
 * of TradingAreaModelListBean shop rows. Beyond getters and setters there is no logic. Every field
 * starts null and holds only what the parser or a setter put there. Every value is a String,
 * numbers and coordinates included, so readers convert them themselves.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * One trading area (area/tradingArea): its banner and its shops.
 */
public class AeraGoBean extends CommonBean {
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its tagid, tagname, content and coverurl share names with AreaHomeBean.DataBean, which also
     * has smallpic.
     */
    public static class DataBean {
        private String tagid;
        private String tagname;
        private String content;
        private String coverurl;
        /**
         * Returned as stored: null when no list was set, otherwise the same list object, so
         * changes made through the getter's result reach this bean.
         */
        private List<TradingAreaModelListBean> tradingAreaModelList;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public List<TradingAreaModelListBean> getTradingAreaModelList() {
            return tradingAreaModelList;
        }

        public void setTradingAreaModelList(List<TradingAreaModelListBean> tradingAreaModelList) {
            this.tradingAreaModelList = tradingAreaModelList;
        }

        /**
         * A static nested class, so a row can be created without a DataBean instance.
         */
        public static class TradingAreaModelListBean {
            private String bid;
            private String bname;
            private String uid;
            /**
             * level is a String, and comparing Strings puts "10" before "9", so parse it before
             * ordering.
             */
            private String level;
            private String iconurl;
            /**
             * A row has both iconurl and coverurl, two separate image addresses, and each view
             * picks one by its getter.
             */
            private String coverurl;
            private String typeimageurl;
            /**
             * longitude and latitude are Strings that may be null, so map or distance code must
             * check and parse them, for example with Double.parseDouble.
             */
            private String longitude;
            private String latitude;

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getBname() {
                return bname;
            }

            public void setBname(String bname) {
                this.bname = bname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getTypeimageurl() {
                return typeimageurl;
            }

            public void setTypeimageurl(String typeimageurl) {
                this.typeimageurl = typeimageurl;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

        }
    }
}
