/*
 * Adds nothing to the share SDK's callback activity it extends.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity  extends WBShareCallBackActivity {

}
