package com.dratetec.bein.bean;

public class RegisterResponse extends CommonBean {


}
