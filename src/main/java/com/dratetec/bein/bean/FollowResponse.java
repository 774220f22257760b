package com.dratetec.bein.bean;

public class FollowResponse extends CommonBean {


}
