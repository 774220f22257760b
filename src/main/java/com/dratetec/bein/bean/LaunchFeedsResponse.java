package com.dratetec.bein.bean;

public class LaunchFeedsResponse extends CommonBean {


}
