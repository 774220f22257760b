package com.dratetec.bein.bean;

public class FamousResponse extends CommonBean {


}
