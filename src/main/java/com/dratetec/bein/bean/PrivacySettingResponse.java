package com.dratetec.bein.bean;

public class PrivacySettingResponse extends CommonBean {


}
