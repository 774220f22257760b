package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;

import com.dratetec.usecase.life.guide.model.bean.ActivityInfoRsp;

import java.util.List;

/**
 * Endless gallery of other hot events: cover, title and place, as ScrollActivityAdapter shows a
 * business's events. Positions wrap onto datas by modulo, so datas must not be empty.
 */
public class OtherHotActivityAdapter extends ScrollActivityAdapter {

    public OtherHotActivityAdapter(Context context, List<ActivityInfoRsp.DataBean.ActivityListBean> datas) {
        super(context, datas);
    }
}
