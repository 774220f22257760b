package com.dratetec.usecase.life.newdiscovery.model.bean;

/**
 * EventBus message of GreateRouteAdapter: type "1" a shop was ticked for the route, "2" it was unticked.
 */
public class CreatLinesData {
    private String type;
    private GreateRouteResponse.DataBean dataBean;

    public CreatLinesData(String type, GreateRouteResponse.DataBean dataBean) {
        this.type = type;
        this.dataBean = dataBean;
    }

    public String getType() {
        return type;
    }

    public GreateRouteResponse.DataBean getDataBean() {
        return dataBean;
    }
}
