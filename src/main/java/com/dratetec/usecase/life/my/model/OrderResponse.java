/*
 * Holds one decoded page of orders: data carries the rows, each a DataBean whose fields are all
 * plain text apart from two flags. Every field stays null until its setter is called, so a row the
 * answer leaves empty makes its getters return null.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * One page of my orders of one state (unpaid, unused, done, refund).
 */
public class OrderResponse extends CommonBean {
    /**
     * Null until setData is called; callers that loop over it need a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. No field is checked or derived from another; each getter returns exactly what
     * its setter last stored.
     */
    public static class DataBean {
        private String oid;
        private String bname;
        private String business_image;
        private String content;
        private String dateline;
        /**
         * minprice and price are kept as text, so any sum or comparison needs a parse first; a
         * value such as "12.50" must go through a decimal parse, and a null or empty value would
         * make that parse throw.
         */
        private String minprice;
        private String price;
        /**
         * code, status and num are text as well; num must be parsed before any arithmetic, and
         * status can only be matched by string comparison.
         */
        private String code;
        private String status;
        private String num;
        /**
         * checked and show are not filled from any text field here and start false on each new
         * row.
         */
        private boolean checked;
        private boolean show;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getBusiness_image() {
            return business_image;
        }

        public void setBusiness_image(String business_image) {
            this.business_image = business_image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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
