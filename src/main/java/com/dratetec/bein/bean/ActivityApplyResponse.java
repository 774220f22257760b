package com.dratetec.bein.bean;

public class ActivityApplyResponse extends CommonBean {


}
