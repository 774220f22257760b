// Stand-in for the old WeChat SDK's WXAPIFactory (libammsdk, not served): no WeChat client to register with, so registering fails.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return id -> false;
    }
}
