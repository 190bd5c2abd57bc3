package com.gardetor.voice.ui.activity.vip;

import throwing.g_2;

/**
 * Error consumer that passes the throwable to SubscribeActivity.logErrorSafely. The int
 * constructor ignores its argument.
 */
public final class SubscribeErrorHandler implements g_2 {
    public SubscribeErrorHandler() {}

    @Override
    public final void accept(Object obj) {
        SubscribeActivity.logErrorSafely((Throwable) obj);
    }

    public SubscribeErrorHandler(int i) {}
}
