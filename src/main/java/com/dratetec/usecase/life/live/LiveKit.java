package com.dratetec.usecase.life.live;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/** The live rooms' chat connection: it connects to the IM service and keeps the chat user. */
public class LiveKit {
    private static UserInfo currentUser;

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }
}
