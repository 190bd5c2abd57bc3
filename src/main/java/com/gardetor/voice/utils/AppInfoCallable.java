/*
 * A Callable whose call returns AppUtils.getAppInfo() and lets any exception it throws propagate.
 */
package com.gardetor.voice.utils;

import java.util.concurrent.Callable;

public final class AppInfoCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        return AppUtils.getAppInfo();
    }
}
