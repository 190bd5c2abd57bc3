package com.gardetor.voice.http.api.user;

import cg.b_2;

/**
 * desc   : 绑定邀请码
 */
public class InviteBindApi implements b_2 {
    /**
     * 邀请码
     */
    private String invite_code;

    @Override
    public String a() {
        return "user/invite/bind";
    }

    /**
     * Stores invite_code as given; null or empty values are not checked here.
     */
    public InviteBindApi setInviteCode(String inviteCode) {
        invite_code = inviteCode;
        return this;
    }

    public InviteBindApi() {
    }

    // 参数未使用
    public InviteBindApi(int i) {
    }


}
