package com.dratetec.usecase.life.discovery.model.bean;

/**
 * Answer of thread/famous/v2/list (one tag's people, by fans and by join time): the same bean as
 * SquareHomeResponse, whose rows carry the tag's title too.
 */
public class SquareItemResponse extends SquareHomeResponse {
}
