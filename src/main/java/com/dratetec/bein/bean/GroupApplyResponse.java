package com.dratetec.bein.bean;

/**
 * Answer of the old GroupApply request, filled by fastjson from the keys of the same names.
 */
public class GroupApplyResponse extends CommonBean {


}
