package com.dratetec.bein.bean;

/**
 * Answer of the old GroupCreate request, filled by fastjson from the keys of the same names.
 */
public class GroupCreateResponse extends CommonBean {


}
