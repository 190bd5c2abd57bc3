// Stand-in for Umeng verify's UMVerifyHelper (com.umeng.umverify): one-tap login is unavailable here, so every
// token request fails and the app falls back to phone login.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    private UMTokenResultListener listener;

    /** No SIM carrier is known. */
    public String getCurrentCarrierName() {
        return "";
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    /** Answers onTokenFailed on the main thread. */
    public void getLoginToken(Context context, int timeoutMs) {
        UMTokenResultListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> l.onTokenFailed("{\"code\":\"-1\",\"msg\":\"one-tap login unavailable\"}"));
        }
    }
}
