/*
 * Sets up a PersonSwipeAdapter over the blacklist. It passes the cancel-defriend address, a prompt
 * and success message for removing someone from the blacklist, and InfoPersonActivity as its
 * target screen; the list and the set of SwipeListLayout rows go through unchanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;

import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;

import java.util.List;
import java.util.Set;

/**
 * Rows of my blacklist; the swipe action takes the person off it.
 */
public class DefriendListAdapter extends PersonSwipeAdapter {

    public DefriendListAdapter(Context context, List<CommunicateListResponse.DataBean> datas, Set<SwipeListLayout> sets) {
        super(context, datas, sets, "https://www.social.example/token/social/user/cancelDefriend",
                "确认移出黑名单?", "移出黑名单成功", InfoPersonActivity.class);
    }
}
