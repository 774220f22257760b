/*
 * Holds a list of card entries beside whatever CommonBean holds. Each entry links mid and gid with
 * a brand image and name, a goods name and a used marker, all kept as strings. Nothing is derived
 * or validated; each getter returns what its setter last stored.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Brands of my honey card, used or not.
 */
public class MCartInfoResponse extends CommonBean {
    /**
     * The same list reference is stored and returned, so edits made through getData change this
     * response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String mid;
        private String gid;
        private String bzimageurl;
        private String bzname;
        private String gname;
        /**
         * A string rather than a boolean, so an absent value is null and any used or unused test
         * is left to the caller.
         */
        private String used;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getBzimageurl() {
            return bzimageurl;
        }

        public void setBzimageurl(String bzimageurl) {
            this.bzimageurl = bzimageurl;
        }

        public String getBzname() {
            return bzname;
        }

        public void setBzname(String bzname) {
            this.bzname = bzname;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getUsed() {
            return used;
        }

        public void setUsed(String used) {
            this.used = used;
        }
    }
}
