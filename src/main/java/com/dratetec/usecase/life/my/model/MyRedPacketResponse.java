/*
 * Wraps a list of packet rows beside whatever CommonBean holds. Each row keeps a bagid, a bname, a
 * price, a dateline, an end time and a status, all as strings that are stored and returned with no
 * checks.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * My red packets of one state.
 */
public class MyRedPacketResponse extends CommonBean {
    /**
     * Null until setData stores a list; getData hands back that same reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bagid;
        private String bname;
        private String price;
        private String dateline;
        /**
         * Text, so deciding whether a packet is past its end time needs the caller to parse this
         * value first.
         */
        private String endtime;
        private String status;

        public String getBagid() {
            return bagid;
        }

        public void setBagid(String bagid) {
            this.bagid = bagid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
