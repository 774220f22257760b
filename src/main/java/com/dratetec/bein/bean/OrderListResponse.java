package com.dratetec.bein.bean;

public class OrderListResponse extends CommonBean {


}
