package com.dratetec.bein.bean;

public class TopicMyListResponse extends CommonBean {


}
