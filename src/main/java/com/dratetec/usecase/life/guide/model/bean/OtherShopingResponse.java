/*
 * Holds a list of DataBean rows in data, on top of CommonBean. Each row pairs bid and nick with a
 * cartRsp list whose element type reuses ShoppingCartResponse's cart row unchanged.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;
import java.io.Serializable;

public class OtherShopingResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, but Java serialization of a row succeeds only if the cartRsp list object and
     * every CartRspBean in it are serializable as well.
     */
    public static class DataBean implements Serializable {
        private List<CartRspBean> cartRsp;
        private String bid;
        private String nick;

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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /** One goods line of another shop's cart: the same row as ShoppingCartResponse's. */
        public static class CartRspBean extends ShoppingCartResponse.DataBean.CartRspBean {
        }
    }
}
