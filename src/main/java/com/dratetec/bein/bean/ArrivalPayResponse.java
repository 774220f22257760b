package com.dratetec.bein.bean;

public class ArrivalPayResponse extends CommonBean {


}
