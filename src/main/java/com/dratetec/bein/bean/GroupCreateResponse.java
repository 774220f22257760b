package com.dratetec.bein.bean;

public class GroupCreateResponse extends CommonBean {


}
