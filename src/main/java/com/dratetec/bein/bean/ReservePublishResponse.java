package com.dratetec.bein.bean;

/**
 * Answer of the old ReservePublish request, filled by fastjson from the keys of the same names.
 */
public class ReservePublishResponse extends CommonBean {


}
