package com.dratetec.bein.bean;

public class ActivityMyListResponse extends CommonBean {


}
