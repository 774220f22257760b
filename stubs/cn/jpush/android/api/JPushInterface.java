package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for the JPush client SDK (not served): a push service that is not rebuilt here. */
public class JPushInterface {
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** No push server registers the alias: the callback hears a failure code. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(6002, alias, null);
        }
    }
}
