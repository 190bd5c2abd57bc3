/*
 * Receives the ShanYan SDK init status code and message and forwards both unchanged to
 * ShanYanUtil.onInitResult.
 */
package com.gardetor.voice.utils;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public final class ShanYanInitListener implements InitListener {
    @Override
    public final void getInitStatus(int code, String s) {
        ShanYanUtil.onInitResult(code, s);
    }
}
