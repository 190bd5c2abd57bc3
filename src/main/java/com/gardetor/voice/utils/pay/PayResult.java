/*
 * Holds the parts of an Alipay payV2 result map. The constructor copies only the keys
 * resultStatus, result, memo and order_id and ignores any other key, such as drawOrderId. A null
 * map, or one without these keys, leaves the matching fields null. BuyVipUtil reads the status and
 * result text from it.
 */
package com.gardetor.voice.utils.pay;

import android.text.TextUtils;

import java.util.Map;

import path.PathUtils;

import text.StringBuilderUtils;

public class PayResult {
    private String memo;
    private String orderId;
    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> map) {
        if (map == null) {
            return;
        }
        // Map order does not matter; each known key fills its own field.
        for (String next : map.keySet()) {
            if (TextUtils.equals(next, "resultStatus")) {
                this.resultStatus = map.get(next);
            } else if (TextUtils.equals(next, "result")) {
                this.result = map.get(next);
            } else if (TextUtils.equals(next, "memo")) {
                this.memo = map.get(next);
            } else if (TextUtils.equals(next, "order_id")) {
                this.orderId = map.get(next);
            }
        }
    }

    /**
     * Cuts str from just after the first occurrence of the marker built from str2 up to, but not
     * including, the last closing brace.
     */
    public final String extractField(String str, String str2) {
        String a = PathUtils.join(str2, "");
        return str.substring(a.length() + str.indexOf(a), str.lastIndexOf("}"));
    }

    public String getMemo() {
        return this.memo;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getResult() {
        return this.result;
    }

    public String getResultStatus() {
        return this.resultStatus;
    }

    @Override
    public String toString() {
        // Each field is wrapped in braces and separated by semicolons; a null field prints as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={");
        sb.append(this.resultStatus);
        sb.append("};memo={");
        sb.append(this.memo);
        sb.append("};result={");
        return StringBuilderUtils.appendAndBuild(sb, this.result, "}");
    }
}
