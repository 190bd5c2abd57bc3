// Stand-in for the ShanYan SDK's one-tap login listener (com.chuanglan.shanyan_sdk.listener).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
