/*
 * Request descriptor for common/smsCodeVerify pairing a phone number with the SMS code for it,
 * both set through chained setters.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 验证
 */
public class SmsCodeVerifyApi implements RequestApi {
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 短信验证码
     */
    private String sms_code;

    @Override
    public String getApi() {
        return "common/smsCodeVerify";
    }


    public SmsCodeVerifyApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SmsCodeVerifyApi setCode(String smsCode) {
        // setCode writes sms_code; both fields stay null until their setters run.
        sms_code = smsCode;
        return this;
    }

    public SmsCodeVerifyApi() {
    }

    // 参数未使用
    public SmsCodeVerifyApi(int i) {
    }
}
