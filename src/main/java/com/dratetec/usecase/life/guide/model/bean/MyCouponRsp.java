/*
 * Holds a list of DataBean rows in data, on top of CommonBean; each row has five String fields and
 * one boolean with plain accessors.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class MyCouponRsp extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cid;
        /**
         * minprice and price stay as text; any comparison between them, or against an order
         * amount, needs a parse by the caller.
         */
        private String minprice;
        private String price;
        private String name;
        private String num;
        /**
         * This is the only non-String field. A new row starts false and stays false until
         * setChecked(true), so a freshly filled list has every row unchecked until something sets
         * it.
         */
        private boolean checked;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
