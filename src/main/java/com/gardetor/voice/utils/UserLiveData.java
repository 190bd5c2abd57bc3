/*
 * Holds the current UserInfo in one shared MutableLiveData, which Holder creates the first time
 * getInstance or Holder.INSTANCE is used.
 */
package com.gardetor.voice.utils;

import androidx.lifecycle.MutableLiveData;

import com.gardetor.voice.http.api.user.UserInfo;

public class UserLiveData extends MutableLiveData<UserInfo> {

    public UserLiveData() {
    }

    public static UserLiveData getInstance() {
        return UserLiveData.Holder.INSTANCE;
    }

    public static class Holder {
        public static final UserLiveData INSTANCE = new UserLiveData();
    }
}
