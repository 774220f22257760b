package com.dratetec.usecase.life.common.user;

/** The order id of the pay-at-the-shop order being paid. One for the app. */
public class ArrivalPayShopCart {
    private String orderId = "";

    private static class SingletonHolder {
        private static final ArrivalPayShopCart INSTANCE = new ArrivalPayShopCart();
    }

    public static ArrivalPayShopCart getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
