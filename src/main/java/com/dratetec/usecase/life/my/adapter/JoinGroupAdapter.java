package com.dratetec.usecase.life.my.adapter;

import android.content.Context;

import com.dratetec.usecase.life.discovery.ui.activity.InfoGroupActivity;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;

import java.util.List;

/**
 * Rows of the groups I joined; a tap opens the group page.
 */
public class JoinGroupAdapter extends GroupMyAdapter {

    public JoinGroupAdapter(Context context, List<GroupMyResponse.GroupMy> datas) {
        super(context, datas, InfoGroupActivity.class);
    }
}
