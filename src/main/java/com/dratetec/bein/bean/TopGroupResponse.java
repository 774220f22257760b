package com.dratetec.bein.bean;

public class TopGroupResponse extends CommonBean {


}
