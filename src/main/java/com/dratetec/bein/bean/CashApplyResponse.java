package com.dratetec.bein.bean;

/**
 * Answer of the old Sbb_CashApply request, filled by fastjson from the keys of the same names.
 */
public class CashApplyResponse extends CommonBean {


}
