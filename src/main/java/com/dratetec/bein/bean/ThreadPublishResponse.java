package com.dratetec.bein.bean;

/**
 * Answer of the old ThreadPublish request, filled by fastjson from the keys of the same names.
 */
public class ThreadPublishResponse extends CommonBean {


}
