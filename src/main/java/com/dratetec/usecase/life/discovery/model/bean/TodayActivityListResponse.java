package com.dratetec.usecase.life.discovery.model.bean;

/** Answer of newactivity/activityList: the same bean as MonthActivityResponse (data, a list of DataBean). */
public class TodayActivityListResponse extends MonthActivityResponse {
}
