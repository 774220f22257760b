package com.dratetec.bein.bean;

public class RecommendPublishResponse extends CommonBean {


}
