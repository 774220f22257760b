package com.dratetec.bein.bean;

public class BzRecommendListResponse extends CommonBean {


}
