package com.dratetec.usecase.life.discovery.model.bean;

/** Answer of thread/threadCateList: the same bean as ThreadTagListResponse, under the name the category screen uses. */
public class ThreadTagListRsp extends ThreadTagListResponse {
}
