package com.dratetec.bein.bean;

/**
 * Row model built by the screens from the old answers; fields as the callers read them.
 */
public class ForgotCashPasswordResponse extends CommonBean {


}
