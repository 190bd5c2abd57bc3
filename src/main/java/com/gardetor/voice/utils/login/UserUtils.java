package com.gardetor.voice.utils.login;

import app.AppConstants;

import com.blankj.utilcode.util.y1_2;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.http.api.user.UserInfo;

import logging.Logger;

public class UserUtils {
    public static boolean isVip() {
        if (!isLoggedIn()) {
            return false;
        }
        return getUserInfo().getUserType() == AppConstants.retryLimit;
    }

    public static UserInfo getUserInfo() {
        return MMKV.defaultMMKV().decodeParcelable("USER_INFO", UserInfo.class);
    }

    public static String getToken() {
        return MMKV.defaultMMKV().getString("USER_TOKEN", "");
    }

    public static boolean hasLoginFlag() {
        return MMKV.defaultMMKV().getBoolean("ISLOGIN", false);
    }

    public static boolean isLoggedIn() {
        if (!hasLoginFlag()) {
            return false;
        }
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return userInfo.getUserType() != AppConstants.launchCount;
    }

    public static void logout() {
        Logger.log("loginOut:clearAll");
        MMKV.defaultMMKV().clearAll();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Logger.log("UserInfo:" + userInfo);
        MMKV.defaultMMKV().putBoolean("ISLOGIN", true);
        MMKV.defaultMMKV().encode("USER_INFO", userInfo);
    }

    public static void saveToken(String token) {
        if (y1_2.g(token)) {
            return;
        }
        MMKV.defaultMMKV().putString("USER_TOKEN", token);
    }
}
