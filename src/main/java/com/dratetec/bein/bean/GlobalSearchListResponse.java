package com.dratetec.bein.bean;

public class GlobalSearchListResponse extends CommonBean {


}
