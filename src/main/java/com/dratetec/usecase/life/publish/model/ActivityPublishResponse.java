package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of ActivityPublish.
 */
public class ActivityPublishResponse extends CommonBean {
}
