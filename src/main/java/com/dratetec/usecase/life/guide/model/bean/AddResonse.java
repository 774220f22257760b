/*
 * Holds a response that extends CommonBean with one nested DataBean of three String values,
 * reached through getData and null until setData is called.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class AddResonse extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value here is kept as a String, totalprice included, so a caller doing arithmetic must
     * parse it and handle null or non-numeric text itself.
     */
    public static class DataBean {
        private String cartinfoversion2_4_id;
        private String tagnum;
        private String totalprice;

        public String getCartinfoversion2_4_id() {
            return cartinfoversion2_4_id;
        }

        public void setCartinfoversion2_4_id(String cartinfoversion2_4_id) {
            this.cartinfoversion2_4_id = cartinfoversion2_4_id;
        }

        public String getTagnum() {
            return tagnum;
        }

        public void setTagnum(String tagnum) {
            this.tagnum = tagnum;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }
    }
}
