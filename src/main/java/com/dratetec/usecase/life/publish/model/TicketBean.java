package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * One ticket type of an activity: its name and price.
 */
public class TicketBean implements Serializable {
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
