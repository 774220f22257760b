package com.dratetec.bein.zxing;

/** The older screens' name for com.dratetec.supports.zxing.ToastUtil (showShort). */
public class ToastUtil extends com.dratetec.supports.zxing.ToastUtil {
}
