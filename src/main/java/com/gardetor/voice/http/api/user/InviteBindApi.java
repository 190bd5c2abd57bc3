/*
 * Request descriptor for user/invite/bind that carries one invite_code string, set through
 * setInviteCode, which returns this for chaining.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 绑定邀请码
 */
public class InviteBindApi implements RequestApi {
    /**
     * 邀请码
     */
    private String invite_code;

    @Override
    public String getApi() {
        return "user/invite/bind";
    }

    public InviteBindApi setInviteCode(String inviteCode) {
        // invite_code is null until this setter runs.
        invite_code = inviteCode;
        return this;
    }

    public InviteBindApi() {
    }

    // 参数未使用
    public InviteBindApi(int i) {
    }


}
