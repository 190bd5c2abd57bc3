/*
 * Request descriptor for user/info with no fields; its nested LoginResult holds the returned
 * UserInfo under user_info.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 获取
 */
public class UserInfoApi implements RequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }

    public UserInfoApi() {
    }

    // 参数未使用
    public UserInfoApi(int i) {
    }


    public static class LoginResult {

        public UserInfo getUserInfo() {
            // Returns null until user_info is assigned.
            return user_info;
        }

        private UserInfo user_info;
    }
}
