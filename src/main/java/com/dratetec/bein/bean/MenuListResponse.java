package com.dratetec.bein.bean;

public class MenuListResponse extends CommonBean {


}
