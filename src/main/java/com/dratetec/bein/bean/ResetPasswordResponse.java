package com.dratetec.bein.bean;

/**
 * Answer of the old ResetPassword request, filled by fastjson from the keys of the same names.
 */
public class ResetPasswordResponse extends CommonBean {


}
