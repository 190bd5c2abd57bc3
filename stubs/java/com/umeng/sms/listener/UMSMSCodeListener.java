// Stand-in for Umeng SMS's UMSMSCodeListener (com.umeng.sms.listener).
package com.umeng.sms.listener;

public interface UMSMSCodeListener {

    void getCodeSuccess(String result);

    void getCodeFailed(int code, String msg);
}
