package com.dratetec.bein.bean;

/**
 * Answer of the old ProtectPwdSetting request, filled by fastjson from the keys of the same names.
 */
public class ProtectPwdQuestionResponse extends CommonBean {


}
