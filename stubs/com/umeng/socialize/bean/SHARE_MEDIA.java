// Stand-in for Umeng share's SHARE_MEDIA (not served): the platforms a share can go to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
