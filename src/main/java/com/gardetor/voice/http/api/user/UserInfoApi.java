package com.gardetor.voice.http.api.user;

import cg.b_2;

/**
 * desc   : 获取
 */
public class UserInfoApi implements b_2 {

    @Override
    public String a() {
        return "user/info";
    }

    public UserInfoApi() {
    }

    // 参数未使用
    public UserInfoApi(int i) {
    }


    /**
     * Unlike LoginApi.LoginResult it holds no token; getUserInfo returns null when unset.
     */
    public static class LoginResult {

        public UserInfo getUserInfo() {
            return user_info;
        }

        private UserInfo user_info;
    }
}
