package com.dratetec.usecase.life.discovery.model.bean;

/** Answer of RecommendMyList: the same bean as the my area's (whose rows carry the group's flags too). */
public class RecommendMyListResponse extends com.dratetec.usecase.life.my.model.RecommendMyListResponse {
}
