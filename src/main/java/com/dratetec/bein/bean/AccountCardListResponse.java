package com.dratetec.bein.bean;

public class AccountCardListResponse extends CommonBean {


}
