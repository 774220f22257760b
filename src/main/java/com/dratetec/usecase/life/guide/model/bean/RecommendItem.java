package com.dratetec.usecase.life.guide.model.bean;

/** One recommended dish (name, content, description, imageUrl): the same bean as the publish area's MenuBean. */
public class RecommendItem extends com.dratetec.usecase.life.publish.model.MenuBean {
}
