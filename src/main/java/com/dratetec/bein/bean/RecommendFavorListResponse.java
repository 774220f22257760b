package com.dratetec.bein.bean;

public class RecommendFavorListResponse extends CommonBean {


}
