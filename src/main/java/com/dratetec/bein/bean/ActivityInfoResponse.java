package com.dratetec.bein.bean;

public class ActivityInfoResponse extends CommonBean {


}
