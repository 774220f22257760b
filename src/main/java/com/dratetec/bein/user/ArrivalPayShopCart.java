package com.dratetec.bein.user;

/**
 * The older screens' name for com.dratetec.usecase.life.common.user.ArrivalPayShopCart:
 * getInstance() gives the app's one pay-at-the-shop order.
 */
public class ArrivalPayShopCart extends com.dratetec.usecase.life.common.user.ArrivalPayShopCart {
}
