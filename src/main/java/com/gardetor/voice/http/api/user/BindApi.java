/*
 * Request descriptor for user/bind carrying an SMS code, an external unionid, a database
 * user_third_id and a bind type that starts at 4.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 绑定第三方
 */
public class BindApi implements RequestApi {

    /**
     * 验证码
     */
    private String sms_code;
    /**
     * 外部唯一id
     */
    private String unionid;
    /**
     * 数据库id
     */
    private int user_third_id;
    /**
     * 绑定类型
     */
    private int type = 4;

    @Override
    public String getApi() {
        return "user/bind";
    }

    public String getSmsCode() {
        return sms_code;
    }

    /**
     * setSmsCode and setType return void, so unlike setUnionid and setUserThirdId they cannot be
     * chained and must be called as separate statements.
     */
    public void setSmsCode(String smsCode) {
        this.sms_code = smsCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BindApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public BindApi setUserThirdId(int userThirdId) {
        user_third_id = userThirdId;
        return this;
    }


}
