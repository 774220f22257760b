package com.dratetec.bein.bean;

/**
 * Answer of the old Favorite request, filled by fastjson from the keys of the same names.
 */
public class FavoriteResponse extends CommonBean {


}
