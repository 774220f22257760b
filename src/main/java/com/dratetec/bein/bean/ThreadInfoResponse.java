package com.dratetec.bein.bean;

public class ThreadInfoResponse extends CommonBean {


}
