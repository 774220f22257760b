package com.dratetec.bein.bean;

public class ThreadPublishResponse extends CommonBean {


}
