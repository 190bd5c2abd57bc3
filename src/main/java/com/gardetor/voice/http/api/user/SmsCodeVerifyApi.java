package com.gardetor.voice.http.api.user;

import cg.b_2;

/**
 * desc   : 验证
 */
public class SmsCodeVerifyApi implements b_2 {
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 短信验证码
     */
    private String sms_code;

    @Override
    public String a() {
        return "common/smsCodeVerify";
    }


    /**
     * Both setters store values unchanged and return this; phone and sms_code stay null until set.
     */
    public SmsCodeVerifyApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SmsCodeVerifyApi setSmsCode(String smsCode) {
        sms_code = smsCode;
        return this;
    }

    public SmsCodeVerifyApi() {
    }

    // 参数未使用
    public SmsCodeVerifyApi(int i) {
    }
}
