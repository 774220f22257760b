// Stand-in for Alipay's PayTask (billing service; the served AAR needs androidx and its own R): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** resultStatus 4000 is a failed order; only 9000 means paid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={支付宝支付不可用};result={}";
    }
}
