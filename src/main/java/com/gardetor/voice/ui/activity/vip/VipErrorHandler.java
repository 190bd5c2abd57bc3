package com.gardetor.voice.ui.activity.vip;

import throwing.g_2;

/**
 * Error consumer that passes the throwable to VipActivity.logError. The int constructor ignores
 * its argument.
 */
public final class VipErrorHandler implements g_2 {
    public VipErrorHandler() {}

    @Override
    public final void accept(Object obj) {
        VipActivity.logError((Throwable) obj);
    }

    public VipErrorHandler(int i) {}
}
