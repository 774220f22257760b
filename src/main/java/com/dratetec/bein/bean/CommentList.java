package com.dratetec.bein.bean;

/**
 * One item of the old lists, as the screens and adapters read it: the same comment row as the
 * guide's CommentList.
 */
public class CommentList extends com.dratetec.usecase.life.guide.model.bean.CommentList {
}
