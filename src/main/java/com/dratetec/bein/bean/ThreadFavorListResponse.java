package com.dratetec.bein.bean;

public class ThreadFavorListResponse extends CommonBean {


}
