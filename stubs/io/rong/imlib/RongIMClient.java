// Stand-in for RongCloud IM's RongIMClient (IM service, not served): there is no IM server, so a connection always fails.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static void connect(String token, ConnectCallback callback) {
        callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
    }
}
