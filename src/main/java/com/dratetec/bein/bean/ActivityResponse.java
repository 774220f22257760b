package com.dratetec.bein.bean;

public class ActivityResponse extends CommonBean {


}
