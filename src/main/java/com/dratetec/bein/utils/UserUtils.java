package com.dratetec.bein.utils;

import android.text.TextUtils;

import com.dratetec.bein.BeinApplication;

/** The older screens' name for com.dratetec.utils.UserUtils, whose members it inherits. */
public class UserUtils extends com.dratetec.utils.UserUtils {
    /** The list mode that the "mark" tab last chose. */
    public static int currentMode;

    /** The older screens log in through BeinApplication's user; the newer user counts too. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(BeinApplication.accessToken) || com.dratetec.utils.UserUtils.isLogin();
    }
}
