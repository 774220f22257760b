package com.dratetec.bein.bean;

public class InfoRecommendResponse extends CommonBean {


}
