package com.dratetec.bein.bean;

public class AddAccountResponse extends CommonBean {


}
