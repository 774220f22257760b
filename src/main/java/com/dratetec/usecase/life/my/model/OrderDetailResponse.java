/*
 * Holds one order as a DataBean beside whatever CommonBean holds. The record carries oid, uid,
 * nick, a business name and image, a code, a status, a paytype, three money values and a reason,
 * all as strings. It also holds two nested lists: cart rows, which reuse RecommendRsp's cart row
 * type unchanged, and coupon log rows that hold only a price. Nothing here computes totals; each
 * getter returns what its setter stored.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * One order with its goods.
 */
public class OrderDetailResponse extends CommonBean {
    /**
     * A single record, so callers should test it for null before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String oid;
        private String uid;
        private String nick;
        private String bname;
        /**
         * Named with an underscore unlike the other fields, so code that fills or reads it by name
         * must use business_image as written.
         */
        private String business_image;
        private String code;
        private String status;
        private String paytype;
        /**
         * price, minprice and paymoney are separate strings, and no link between them is enforced
         * here. Any total or difference, such as 30.00 minus a 5.00 coupon giving 25.00, has to be
         * worked out by the caller after parsing.
         */
        private String price;
        private String minprice;
        private String paymoney;
        private String reason;
        /**
         * Null until setCartList runs; the list is stored and returned by reference.
         */
        private List<CartListBean> cartList;
        /**
         * Can be null or empty independently of cartList.
         */
        private List<CouponLogListBean> couponLogList;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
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

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        public List<CouponLogListBean> getCouponLogList() {
            return couponLogList;
        }

        public void setCouponLogList(List<CouponLogListBean> couponLogList) {
            this.couponLogList = couponLogList;
        }

        /** One goods line of the order: the same cart row as RecommendRsp's. */
        public static class CartListBean extends com.dratetec.usecase.life.guide.model.bean.RecommendRsp.DataBean.CartRspListBean {
        }

        /**
         * Only a price is kept for each coupon log entry, again as a string.
         */
        public static class CouponLogListBean {
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
