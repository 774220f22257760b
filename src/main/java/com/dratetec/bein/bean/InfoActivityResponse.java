package com.dratetec.bein.bean;

public class InfoActivityResponse extends CommonBean {


}
