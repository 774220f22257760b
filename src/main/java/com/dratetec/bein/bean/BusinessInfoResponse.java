package com.dratetec.bein.bean;

public class BusinessInfoResponse extends CommonBean {


}
