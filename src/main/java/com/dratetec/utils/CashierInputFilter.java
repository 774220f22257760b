package com.dratetec.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits money input to digits and one point, at most two decimals, and a value no greater than
 * Integer.MAX_VALUE.
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
 
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int MAX_VALUE = Integer.MAX_VALUE;
 
    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }
 
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {//只允许数字
                return "";
            } else {
                if (sourceText.contains(POINTER)) {//只允许插入一个小数点
                    return "";
                } else {
                    int index = destText.indexOf(POINTER);
                    // Counts the decimals the field would hold after the edit, which keeps
                    // dest's selection and adds source after it. E.g. dest "12.34" with the point
                    // at 2 and typing one digit after the point: len = 3 > 2, so the input is rejected.
                    int len = destText.length() + sourceText.length() - index - 1;
                    if (dend > index && len > POINTER_LENGTH) {//保留两位小数
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        } else {
            if (!matcher.matches()) {//只允许数字
                return "";
            } else {
                //第一个字符为小数点，或不允许插入第二个0
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText) || (!POINTER.equals(source.toString()) && ZERO.equals(destText))) {
                    return "";
                }
            }
        }
 
        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
 
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
