package com.dratetec.bein.bean;

public class RecommendInfoResponse extends CommonBean {


}
