package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * One line of an activity's list and prices: item and price.
 */
public class ListPriceBean implements Serializable {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
