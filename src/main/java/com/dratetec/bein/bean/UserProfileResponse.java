package com.dratetec.bein.bean;

public class UserProfileResponse extends CommonBean {


}
