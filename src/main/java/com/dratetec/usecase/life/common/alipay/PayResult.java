/*
 * Splits Alipay's raw answer on semicolons and keeps the braced value of each known key; a null
 * answer leaves all three fields null.
 */
package com.dratetec.usecase.life.common.alipay;

/**
 * Alipay's answer to a payment, "resultStatus={9000};result={...};memo={...}", split into its
 * three parts. resultStatus 9000 means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result"; in the
            // other order the status would end up in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * For the part "memo={ok}" and the key memo, the prefix "memo={" has length 6 and the last
     * brace is at 8, giving "ok"; a part without that prefix or closing brace gives "".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
