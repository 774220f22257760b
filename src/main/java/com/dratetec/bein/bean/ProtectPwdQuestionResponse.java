package com.dratetec.bein.bean;

public class ProtectPwdQuestionResponse extends CommonBean {


}
