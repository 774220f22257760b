/*
 * Wraps a list of goods rows beside whatever CommonBean holds. Each row pairs a gid and gname with
 * a code, a cover URL and a status, all stored as strings and returned unchanged.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Goods codes of one order.
 */
public class OrderDatailGoodsListResponse extends CommonBean {
    /**
     * Null until setData stores a list, and the getter shares that list rather than copying it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String gid;
        private String code;
        private String coverurl;
        private String gname;
        /**
         * Text, so the caller must compare strings to tell one state from another.
         */
        private String status;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
