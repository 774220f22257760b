package com.dratetec.bein.bean;

public class FeedListResponse extends CommonBean {


}
