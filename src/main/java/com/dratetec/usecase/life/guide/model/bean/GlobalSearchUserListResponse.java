package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class GlobalSearchUserListResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One user found: the same user row as the my area's CommunicateListResponse. */
    public static class DataBean extends com.dratetec.usecase.life.my.model.CommunicateListResponse.DataBean {
    }
}
