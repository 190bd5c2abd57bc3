/*
 * Request descriptor for user/infoSet carrying a nickname and an int sex, both set through chained
 * setters.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 修改
 */
public class UserInfoSetApi implements RequestApi {

    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 用户性别
     */
    private int sex;

    @Override
    public String getApi() {
        return "user/infoSet";
    }

    public UserInfoSetApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UserInfoSetApi setSex(int sex) {
        // sex stays 0 and nickname null when their setters are not called, and no range check is
        // done on sex.
        this.sex = sex;
        return this;
    }

    public UserInfoSetApi() {
    }

    // 参数未使用
    public UserInfoSetApi(int i) {
    }

}
