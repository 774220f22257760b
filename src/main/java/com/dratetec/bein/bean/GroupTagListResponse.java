package com.dratetec.bein.bean;

public class GroupTagListResponse extends CommonBean {


}
