// Stand-in for Umeng share's Weibo callback activity (not served): a plain activity, since no Weibo share ever returns here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
