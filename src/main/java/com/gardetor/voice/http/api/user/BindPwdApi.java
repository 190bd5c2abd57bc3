/*
 * Request descriptor for user/bindPwd carrying the old password, the new password and a unionid,
 * each set by a chained setter.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 绑定密码
 */
public class BindPwdApi implements RequestApi {
    /**
     * 原始密码
     */
    private String org_pwd;
    /**
     * 新密码
     */
    private String pwd;
    /**
     * 外部唯一id
     */
    private String unionid;

    @Override
    public String getApi() {
        return "user/bindPwd";
    }

    public BindPwdApi setOrgPwd(String orgPwd) {
        org_pwd = orgPwd;
        return this;
    }

    public BindPwdApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public BindPwdApi setPhone(String unionid) {
        // setPhone stores its argument in unionid; the class has no separate phone field.
        this.unionid = unionid;
        return this;
    }

    public BindPwdApi() {
    }

    // 参数未使用
    public BindPwdApi(int i) {
    }
}
