package com.gardetor.voice.http.api.login;

import cg.b_2;

/**
 * desc   : 登出
 */
public final class LogoutApi implements b_2 {
    /**
     * Declares no fields, and unlike the other request classes here it is final and cannot be
     * subclassed.
     */
    @Override
    public String a() {
        return "user/logout";
    }

    public LogoutApi() {
    }

    // 参数未使用
    public LogoutApi(int i) {
    }
}
