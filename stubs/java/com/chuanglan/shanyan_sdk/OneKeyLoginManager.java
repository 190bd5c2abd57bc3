// Stand-in for the ShanYan SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk): one-tap login is unavailable here,
// so every call answers a failure code (the app treats only 1022 / 1000 as success) and it offers phone login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final int UNAVAILABLE = -1;
    private static final String MESSAGE = "one-tap login unavailable";

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        post(() -> listener.getInitStatus(UNAVAILABLE, MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        post(() -> listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE));
    }

    public void loginAuth(OneKeyLoginListener listener) {
        post(() -> listener.getOneKeyLoginStatus(UNAVAILABLE, MESSAGE));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
