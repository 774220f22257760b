package com.dratetec.bein.bean;

public class CashApplyResponse extends CommonBean {


}
