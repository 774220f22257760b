package com.dratetec.bein.bean;

public class BindPhoneResponse extends CommonBean {


}
