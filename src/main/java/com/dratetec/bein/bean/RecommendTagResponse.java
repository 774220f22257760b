package com.dratetec.bein.bean;

public class RecommendTagResponse extends CommonBean {


}
