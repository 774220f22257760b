package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of ThreadPublish.
 */
public class ThreadPublishResponse extends CommonBean {
}
