package com.dratetec.usecase.life.my.model;

import com.dratetec.usecase.life.discovery.model.bean.MyINActivityResponse;

import java.util.List;

/**
 * The answer of 我的活动 (MY_ACTIVITY_LIST): the activities I enrolled in, as MyINActivityResponse
 * rows.
 */
public class MyINActivityListResponse extends MyINActivityResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
