package com.dratetec.bein.bean;

public class GroupProfileResponse extends CommonBean {


}
