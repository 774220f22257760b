package com.dratetec.bein.bean;

public class TopicBannerResponse extends CommonBean {


}
