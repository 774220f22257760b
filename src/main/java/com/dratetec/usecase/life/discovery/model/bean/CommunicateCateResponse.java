package com.dratetec.usecase.life.discovery.model.bean;

/** Answer of thread/famous/lv2/cate: the same bean as SquareTagResponse (title and tagid of each category). */
public class CommunicateCateResponse extends SquareTagResponse {
}
