package com.dratetec.bein.bean;

public class InfoThreadResponse extends CommonBean {


}
