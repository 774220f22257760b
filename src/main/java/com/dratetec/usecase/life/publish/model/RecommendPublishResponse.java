package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;

/**
 * Answer of RecommendPublish.
 */
public class RecommendPublishResponse extends CommonBean {
}
