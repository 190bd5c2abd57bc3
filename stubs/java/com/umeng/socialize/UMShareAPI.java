// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): no platform app can be reached, so sign-in fails
// with "not installed".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** There is no stored authorisation; a listener hears "not installed". */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, listener);
    }

    /** Answers onError(platform, 0, "not installed") on the main thread. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Umeng drops its activity-bound share state here; the stand-in keeps none. */
    public void release() {
    }

    private static void fail(SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(platform, 0, new IllegalStateException(platform + " is not installed")));
        }
    }
}
