package com.dratetec.bein.bean;

public class GroupListResponse extends CommonBean {


}
