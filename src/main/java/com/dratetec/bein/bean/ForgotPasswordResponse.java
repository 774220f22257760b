package com.dratetec.bein.bean;

/**
 * Answer of the old ForgotPassword request, filled by fastjson from the keys of the same names.
 */
public class ForgotPasswordResponse extends CommonBean {


}
