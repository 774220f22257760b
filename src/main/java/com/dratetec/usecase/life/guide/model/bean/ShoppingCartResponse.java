/*
 * Holds a cart grouped in two levels: the inherited CommonBean part plus a list of DataBean
 * groups, each a bid and bname with its own list of CartRspBean lines. Walking the whole cart
 * takes an outer loop over getData() and an inner loop over each group's getCartRsp(). Both loops
 * need a null check, because unset lists stay null. The accessors only store and return
 * references.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;
import java.io.Serializable;

public class ShoppingCartResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The group's lines. The list object is shared with the caller rather than copied, so
         * removing a line from the returned list removes it from this group.
         */
        private List<CartRspBean> cartRsp;
        private String bid;
        private String bname;

        public List<CartRspBean> getCartRsp() {
            return cartRsp;
        }

        public void setCartRsp(List<CartRspBean> cartRsp) {
            this.cartRsp = cartRsp;
        }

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

        /**
         * Serializable with only String fields, so one line can be written by Java serialization
         * on its own. DataBean and ShoppingCartResponse do not implement Serializable, so they
         * cannot be written that way.
         */
        public static class CartRspBean implements Serializable {
            private String cartid;
            private String gid;
            private String gname;
            private String goods_image;
            private String minprice;
            /**
             * num and price are text, so a line total needs both parsed first; for example, new
             * BigDecimal("4.5").multiply(new BigDecimal("3")) gives 13.5.
             */
            private String num;
            private String price;
            /**
             * tagid and cartid exist here but not in RecommendRsp's CartRspListBean, so code
             * converting between the two types has no value to fill them from.
             */
            private String tagid;
            private String dateline;

            public String getCartid() {
                return cartid;
            }

            public void setCartid(String cartid) {
                this.cartid = cartid;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
                this.tagid = tagid;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }
        }
    }
}
