package com.dratetec.bein.bean;

public class AddFriendResponse extends CommonBean {


}
