package com.dratetec.bein.bean;

/**
 * Answer of the old BindPhone request, filled by fastjson from the keys of the same names.
 */
public class BindPhoneResponse extends CommonBean {


}
