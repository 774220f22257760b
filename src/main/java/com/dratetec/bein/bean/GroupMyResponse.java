package com.dratetec.bein.bean;

public class GroupMyResponse extends CommonBean {


}
