package com.dratetec.utils;

import android.widget.TextView;

/** The phone-binding screen's code countdown: the same countdown as CountDownTimerUtils. */
public class BindPhoneTimerUtils extends CountDownTimerUtils {

    public BindPhoneTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, millisInFuture, countDownInterval);
    }
}
