/*
 * Sets up a PersonSwipeAdapter over the friend list. It passes the delete-friend address, a prompt
 * asking to confirm deleting the friend, a message that the friend was deleted, and
 * PersonPageActivity as its target screen.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;

import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;

import java.util.List;
import java.util.Set;

/**
 * Rows of my friends (通讯录); the swipe action deletes the friend.
 */
public class ContactsAdapter extends PersonSwipeAdapter {

    public ContactsAdapter(Context context, List<CommunicateListResponse.DataBean> datas, Set<SwipeListLayout> sets) {
        super(context, datas, sets, "https://www.social.example/token/social/user/delFriends",
                "确认删除好友?", "删除好友成功", PersonPageActivity.class);
    }
}
