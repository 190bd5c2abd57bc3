/*
 * Answers login, VIP and balance questions by reading a login flag, a token and a UserInfo record
 * from the default MMKV store, and writes them after login. isLogin needs both the flag and a
 * stored record whose user type is not the unknown type. isVip, isForeverVip and getBalance build
 * on isLogin, so each call reads the store again. logout wipes every key in the default store, not
 * just these three.
 */
package com.gardetor.voice.utils.login;

import app.AppConstants;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.http.api.user.UserInfo;

import log.Logger;

public class UserUtils {
    private static final UserUtils instance = new UserUtils();

    public static UserUtils getInstance() {
        return instance;
    }

    public static boolean isVip() {
        if (!isLogin()) {
            return false;
        }
        return getUserInfo().getUserType() == AppConstants.VIP_USER_TYPE;
    }

    public static UserInfo getUserInfo() {
        return MMKV.defaultMMKV().decodeParcelable("USER_INFO", UserInfo.class);
    }

    public static String getToken() {
        // Returns an empty string when no token has been saved.
        return MMKV.defaultMMKV().getString("USER_TOKEN", "");
    }

    public static boolean hasLoginFlag() {
        return MMKV.defaultMMKV().getBoolean("ISLOGIN", false);
    }

    public static boolean isLogin() {
        if (!hasLoginFlag()) {
            return false;
        }
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return false;
        }
        // A stored record with the unknown user type counts as logged out even when the flag is
        // set.
        return userInfo.getUserType() != AppConstants.UNKNOWN_USER_TYPE;
    }

    /**
     * A VIP whose membership never ends: the server sends no end time for it.
     */
    public static boolean isForeverVip() {
        // A VIP with an end time of 0 or any negative value counts as forever.
        return isVip() && getUserInfo().getVipEndTime() <= 0;
    }

    /**
     * True while no account has been stored on this device (again true after logout clears it).
     */
    public static boolean isNewUser() {
        return getUserInfo() == null;
    }

    /**
     * The gold of the logged-in user, 0 when nobody is logged in.
     */
    public int getBalance() {
        return isLogin() ? getUserInfo().getCurrency() : 0;
    }

    public static void logout() {
        Logger.log("loginOut:clearAll");
        // Clears the whole default store, so any other data kept there is lost too.
        MMKV.defaultMMKV().clearAll();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Logger.log("UserInfo:" + userInfo);
        // The flag and the record are both written because isLogin checks both.
        MMKV.defaultMMKV().putBoolean("ISLOGIN", true);
        MMKV.defaultMMKV().encode("USER_INFO", userInfo);
    }

    public static void saveToken(String token) {
        // A null or empty token is dropped, so any token stored earlier stays in place.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        MMKV.defaultMMKV().putString("USER_TOKEN", token);
    }
}
