package com.dratetec.usecase.life.common.shopcart;

/** A shop's menu list: the same bean as the guide's, under the name the cart code uses. */
public class MenuListResponse extends com.dratetec.usecase.life.guide.model.bean.MenuListResponse {
}
