// Stand-in for Umeng common's UMConfigure (com.umeng.commonsdk): nothing is initialised; no OAID is available.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** There is no OAID service here, so the listener is never called. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
