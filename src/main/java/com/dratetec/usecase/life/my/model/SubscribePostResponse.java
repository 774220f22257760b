package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Subscribed topics.
 */
public class SubscribePostResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One subscribed post: the same thread row as HotListResponse's. */
    public static class DataBean extends com.dratetec.usecase.life.discovery.model.bean.HotListResponse.DataBean {
    }
}
