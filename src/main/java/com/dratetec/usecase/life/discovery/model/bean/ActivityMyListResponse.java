package com.dratetec.usecase.life.discovery.model.bean;

/** Answer of ActivityMyList: the same bean as the my area's (whose rows carry the group's flags too). */
public class ActivityMyListResponse extends com.dratetec.usecase.life.my.model.ActivityMyListResponse {
}
