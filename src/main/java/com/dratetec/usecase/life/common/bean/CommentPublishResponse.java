package com.dratetec.usecase.life.common.bean;

import com.dratetec.utils.CommonBean;

/** Answer of publishing a comment: result and message. */
public class CommentPublishResponse extends CommonBean {
}
