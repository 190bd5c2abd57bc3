// Stand-in for Umeng SMS's UMSMSCheckListener (com.umeng.sms.listener).
package com.umeng.sms.listener;

public interface UMSMSCheckListener {

    void checkCodeSuccess(String result);

    void checkCodeFailed(int code, String msg);
}
