package com.dratetec.bein.bean;

/**
 * Answer of the old FeedPublish request, filled by fastjson from the keys of the same names.
 */
public class LaunchFeedResponse extends CommonBean {


}
