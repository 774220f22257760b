package com.dratetec.bein.bean;

public class ResetPasswordResponse extends CommonBean {


}
