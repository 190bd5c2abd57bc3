// Stand-in for Umeng verify's UMTokenResultListener (com.umeng.umverify.listener).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
