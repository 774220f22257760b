// Stand-in for RongCloud IM's RongIMClient (IM service, not served): there is no IM server, so connect() takes a
// token as the user's own and reports the connection as made (an empty token is reported as incorrect); no chat
// message is sent or received.
package io.rong.imlib;

import android.text.TextUtils;

public class RongIMClient {

    public enum ErrorCode {
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** With no server to look the token up, the token stands for its user. */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }
}
