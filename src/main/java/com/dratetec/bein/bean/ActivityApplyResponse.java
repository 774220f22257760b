package com.dratetec.bein.bean;

/**
 * Answer of the old ActivityApply request, filled by fastjson from the keys of the same names.
 */
public class ActivityApplyResponse extends CommonBean {


}
