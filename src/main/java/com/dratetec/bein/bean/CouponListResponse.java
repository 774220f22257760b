package com.dratetec.bein.bean;

public class CouponListResponse extends CommonBean {


}
