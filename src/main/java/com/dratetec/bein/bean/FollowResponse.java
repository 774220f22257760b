package com.dratetec.bein.bean;

/**
 * Answer of the old Follow request, filled by fastjson from the keys of the same names.
 */
public class FollowResponse extends CommonBean {


}
