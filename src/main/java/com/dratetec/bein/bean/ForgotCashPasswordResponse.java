package com.dratetec.bein.bean;

public class ForgotCashPasswordResponse extends CommonBean {


}
