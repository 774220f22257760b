package com.dratetec.bein.bean;

public class BussinessCooperationResponse extends CommonBean {


}
