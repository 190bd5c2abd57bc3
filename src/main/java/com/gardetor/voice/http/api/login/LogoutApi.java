/*
 * Request descriptor with no fields whose getApi returns user/logout; the class is final, so it
 * cannot be subclassed.
 */
package com.gardetor.voice.http.api.login;

import request.RequestApi;

/**
 * desc   : 登出
 */
public final class LogoutApi implements RequestApi {
    @Override
    public String getApi() {
        return "user/logout";
    }

    public LogoutApi() {
    }

    // 参数未使用
    public LogoutApi(int i) {
    }
}
