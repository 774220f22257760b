// Stand-in for the old WeChat SDK's IWXAPI (libammsdk, not served).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
