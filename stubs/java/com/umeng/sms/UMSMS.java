// Stand-in for Umeng SMS's UMSMS (com.umeng.sms): no SMS can be sent here, so both calls fail.
package com.umeng.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.sms.listener.UMSMSCheckListener;
import com.umeng.sms.listener.UMSMSCodeListener;

public class UMSMS {

    private static final int UNAVAILABLE = -1;

    public static void setSMSSDKInfo(Context context, String info) {
    }

    /** Answers getCodeFailed on the main thread. */
    public static void getVerificationCode(String phone, String templateId, UMSMSCodeListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.getCodeFailed(UNAVAILABLE, "SMS service unavailable"));
    }

    /** Answers checkCodeFailed on the main thread. */
    public static void commitVerificationCode(String phone, String code, UMSMSCheckListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.checkCodeFailed(UNAVAILABLE, "SMS service unavailable"));
    }
}
