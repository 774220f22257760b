package com.dratetec.bein.bean;

public class TagListResponse extends CommonBean {


}
