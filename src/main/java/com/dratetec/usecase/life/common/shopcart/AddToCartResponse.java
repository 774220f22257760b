package com.dratetec.usecase.life.common.shopcart;

/** Answer of adding to the cart: the same bean as the guide's, under the name the cart code uses. */
public class AddToCartResponse extends com.dratetec.usecase.life.guide.model.bean.AddToCartResponse {
}
