/*
 * Extends CommonBean with a list of map points. Each point has a name, longitude and latitude, a
 * type, a cover URL, a level, a tag name and a bid, all kept as Strings. A caller placing markers
 * must turn the two coordinates into numbers and keep them apart by name.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class AMapListResponse extends CommonBean {

    /**
     * Null until setData runs, so an empty response and an unset list both need handling by the
     * caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Longitude is declared before latitude. Swapping the two when building a coordinate would
         * move the point, so pair them by getter name and not by order.
         */
        private String longitude;
        /**
         * Text, so Double.parseDouble is needed before use, and it throws on a null or non-numeric
         * value.
         */
        private String latitude;
        private String type;
        private String coverurl;
        /**
         * Kept as a String, so any ordering by level must parse it first, since text order puts
         * "10" before "2".
         */
        private String level;
        private String tagname;
        /**
         * The business id as text, which is what a caller needs to open or request that point's
         * business.
         */
        private String bid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }
    }
}
