package com.dratetec.usecase.life.publish.model;

/**
 * One ticket type of an activity: its name and price, the same pair as a line of ListPriceBean.
 */
public class TicketBean extends ListPriceBean {
}
