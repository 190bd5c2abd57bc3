/*
 * Request descriptor for common/smsCodeSend that carries a single phone string, set through a
 * chained setter and null until set.
 */
package com.gardetor.voice.http.api.login;

import request.RequestApi;

/**
 * desc   : api接口
 */
public class SmsCodeSendApi implements RequestApi {
    /**
     * 手机号码
     */
    private String phone;

    @Override
    public String getApi() {
        return "common/smsCodeSend";
    }


    public SmsCodeSendApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SmsCodeSendApi() {
    }

    // 参数未使用
    public SmsCodeSendApi(int i) {
    }
}
