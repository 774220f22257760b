package com.dratetec.bein.bean;

public class ReservePublishResponse extends CommonBean {


}
