package com.dratetec.bein.bean;

public class GroupApplyResponse extends CommonBean {


}
