package com.dratetec.bein.bean;

public class LaunchFeedResponse extends CommonBean {


}
