package com.dratetec.bein.bean;

public class ForgotPasswordResponse extends CommonBean {


}
