package com.dratetec.bein.bean;

public class OrderInfoResponse extends CommonBean {


}
