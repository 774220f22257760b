package com.dratetec.bein.bean;

public class InfoBussinessResponse extends CommonBean {


}
