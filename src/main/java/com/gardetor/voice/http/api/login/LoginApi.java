/*
 * Request descriptor for user/login whose private fields are filled by setters that each return
 * this, so calls chain as new LoginApi().setType(t).setPwd(p). It can carry a password, SMS code,
 * WeChat openid and unionid, an invite code, profile data and an extra string. Fields left unset
 * keep Java defaults: null for strings and 0 for type. LoginResult is the response holder with a
 * token and a UserInfo.
 */
package com.gardetor.voice.http.api.login;

import request.RequestApi;

import com.gardetor.voice.http.api.user.UserInfo;

/**
 * desc   : 登录
 */
public class LoginApi implements RequestApi {
    /**
     * 头像
     */
    private String avatar;
    /**
     * 邀请码
     */
    private String invite_code;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 微信 openid
     */
    private String openid;
    /**
     * 密码
     */
    private String pwd;
    /**
     * 验证码
     */
    private String sms_code;
    /**
     * 登录方式
     */
    private int type;
    /**
     * 微信 外部统一id
     */
    private String unionid;
    /**
     * extra is a free-form string with no description, written only through setExtra.
     */
    private String extra;

    @Override
    public String getApi() {
        return "user/login";
    }


    public LoginApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public LoginApi setInviteCode(String inviteCode) {
        invite_code = inviteCode;
        return this;
    }

    public LoginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public LoginApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public LoginApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    /**
     * setCode fills sms_code, so the setter name differs from the field name.
     */
    public LoginApi setCode(String smsCode) {
        sms_code = smsCode;
        return this;
    }

    public LoginApi setType(int type) {
        this.type = type;
        return this;
    }

    public LoginApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public LoginApi setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /** The phone number travels in unionid. */
    public LoginApi setPhone(String phone) {
        // setPhone and setUnionid write the same field, so whichever runs last wins:
        // setUnionid(u).setPhone(p) leaves p in unionid.
        this.unionid = phone;
        return this;
    }

    public LoginApi() {
    }

    // 参数未使用
    public LoginApi(int i) {
    }

    public static class LoginResult {
        private String token;
        private UserInfo user_info;

        public String getToken() {
            return token;
        }

        /**
         * getUser returns the user_info field; both it and token are null until assigned.
         */
        public UserInfo getUser() {
            return user_info;
        }
    }
}
