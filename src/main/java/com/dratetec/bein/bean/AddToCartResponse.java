package com.dratetec.bein.bean;

public class AddToCartResponse extends CommonBean {


}
