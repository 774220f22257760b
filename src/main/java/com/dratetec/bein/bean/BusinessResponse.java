package com.dratetec.bein.bean;

public class BusinessResponse extends CommonBean {


}
