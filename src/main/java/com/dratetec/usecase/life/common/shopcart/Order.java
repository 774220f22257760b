package com.dratetec.usecase.life.common.shopcart;

import com.dratetec.usecase.life.guide.model.bean.BuyBean;

import java.util.ArrayList;
import java.util.List;

/** One shop's order in the cart: its id and the goods in it. */
public class Order {
    private String orderId;
    private final List<BuyBean> goodsList = new ArrayList<>();
    private boolean settled;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<BuyBean> getGoodsList() {
        return goodsList;
    }

    /** The goods lines that have a quantity. */
    public List<BuyBean> getSummaryGoodsList() {
        List<BuyBean> summary = new ArrayList<>();
        for (BuyBean bean : goodsList) {
            if (bean.getNum() != null && !"0".equals(bean.getNum())) {
                summary.add(bean);
            }
        }
        return summary;
    }

    public void settle() {
        settled = true;
    }

    public boolean isSettled() {
        return settled;
    }
}
