package com.dratetec.bein.utils;

/** The older screens' name for the comment reply screen of com.dratetec.usecase.life.common.utils (extra "tid"). */
public class FriendCircleReplyActivity extends com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity {
}
