package com.dratetec.usecase.life.my.adapter;

import android.content.Context;

import com.dratetec.usecase.life.my.ui.activity.GroupSettingActivity;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;

import java.util.List;

/**
 * Rows of the groups I created; a tap opens the group settings.
 */
public class CreateGroupAdapter extends GroupMyAdapter {

    public CreateGroupAdapter(Context context, List<GroupMyResponse.GroupMy> datas) {
        super(context, datas, GroupSettingActivity.class);
    }
}
