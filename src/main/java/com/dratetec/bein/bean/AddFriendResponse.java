package com.dratetec.bein.bean;

/**
 * Answer of the old Friends request, filled by fastjson from the keys of the same names.
 */
public class AddFriendResponse extends CommonBean {


}
