package com.dratetec.bein.bean;

public class RecommendMyListResponse extends CommonBean {


}
