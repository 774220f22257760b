package com.dratetec.bein.bean;

public class IsdResponse extends CommonBean {


}
