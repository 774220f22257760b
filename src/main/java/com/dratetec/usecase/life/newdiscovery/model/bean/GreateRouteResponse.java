/*
 * Holds the shops a user can pick from when building a route. Each row is Serializable, so
 * RouteSortingActivity can receive the picked rows as an Intent extra. Besides the fields from the
 * reply, each row carries a tick flag that only the app sets.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * Shops that a route can be made of (tour/list, tour/search). ischecked is local: the shop is ticked for the route.
 */
public class GreateRouteResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because RouteSortingActivity reads a list of these back with
     * getSerializableExtra. A field of a non-Serializable type would make passing the list fail at
     * run time.
     */
    public static class DataBean implements Serializable {
        private String bid;
        private String bname;
        private String type;
        private String level;
        private String iconurl;
        /**
         * Starts false on every new row. Its getter is named ischecked() rather than
         * isIschecked().
         */
        private boolean ischecked;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public boolean ischecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
