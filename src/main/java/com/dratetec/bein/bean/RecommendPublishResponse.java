package com.dratetec.bein.bean;

/**
 * Answer of the old RecommendPublish request, filled by fastjson from the keys of the same names.
 */
public class RecommendPublishResponse extends CommonBean {


}
