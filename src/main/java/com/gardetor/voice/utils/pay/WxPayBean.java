/*
 * Maps a WeChat Pay order from JSON with Gson: an order id plus a ParamsBean holding the signed
 * request parameters and the server's return and result codes. Field names match the JSON keys, so
 * renaming a field breaks parsing unless a @SerializedName is added. The getters and setters do no
 * checks, and any key missing from the JSON leaves its field null.
 */
package com.gardetor.voice.utils.pay;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    /**
     * Gson fills this from the key order_id; the camel-case accessor names do not affect parsing.
     */
    private String order_id;
    private ParamsBean params;

    /**
     * Static nested class, so Gson can build it without an outer WxPayBean instance.
     */
    public static class ParamsBean {
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the JSON key is mapped onto packageX by this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        /**
         * The snake-case names are the JSON keys; their accessors use camel case.
         */
        private String result_code;
        private String return_code;
        private String return_msg;
        private String sign;
        /**
         * Kept as a string exactly as received, with no numeric conversion.
         */
        private String timestamp;

        public String getAppid() {
            return this.appid;
        }

        public String getNoncestr() {
            return this.noncestr;
        }

        public String getPackageX() {
            return this.packageX;
        }

        public String getPartnerid() {
            return this.partnerid;
        }

        public String getPrepayid() {
            return this.prepayid;
        }

        public String getResultCode() {
            return this.result_code;
        }

        public String getReturnCode() {
            return this.return_code;
        }

        public String getReturnMsg() {
            return this.return_msg;
        }

        public String getSign() {
            return this.sign;
        }

        public String getTimestamp() {
            return this.timestamp;
        }

        public void setAppid(String str) {
            this.appid = str;
        }

        public void setNoncestr(String str) {
            this.noncestr = str;
        }

        public void setPackageX(String str) {
            this.packageX = str;
        }

        public void setPartnerid(String str) {
            this.partnerid = str;
        }

        public void setPrepayid(String str) {
            this.prepayid = str;
        }

        public void setResultCode(String str) {
            this.result_code = str;
        }

        public void setReturnCode(String str) {
            this.return_code = str;
        }

        public void setReturnMsg(String str) {
            this.return_msg = str;
        }

        public void setSign(String str) {
            this.sign = str;
        }

        public void setTimestamp(String str) {
            this.timestamp = str;
        }
    }

    public String getOrderId() {
        return this.order_id;
    }

    /**
     * Null when the JSON has no params object.
     */
    public ParamsBean getParams() {
        return this.params;
    }

    public void setOrderId(String str) {
        this.order_id = str;
    }

    public void setParams(ParamsBean paramsBean) {
        this.params = paramsBean;
    }
}
