/*
 * Callback that receives a single string result through onSuccess.
 */
package com.dratetec.utils;

public interface BeinCallBackListener {
    void onSuccess(String result);
}
