/*
 * Holds a list of rows in data, on top of CommonBean. The row class adds no members, so any field
 * added to GlobalSearchTopicListResponse.DataBean shows up in these rows too.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class GlobalSearchRecommendListResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One recommendation found: the same search row as GlobalSearchTopicListResponse's. */
    public static class DataBean extends GlobalSearchTopicListResponse.DataBean {
    }
}
