package com.dratetec.bein.bean;

/**
 * Answer of the old Sbb_Partner request, filled by fastjson from the keys of the same names.
 */
public class BussinessCooperationResponse extends CommonBean {


}
