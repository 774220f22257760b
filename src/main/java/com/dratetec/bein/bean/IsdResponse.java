package com.dratetec.bein.bean;

/**
 * Answer of the old Insider request, filled by fastjson from the keys of the same names.
 */
public class IsdResponse extends CommonBean {


}
