package com.dratetec.bein.bean;

public class RecommendMenuResponse extends CommonBean {


}
