/*
 * RxJava error consumer that casts each received object to Throwable and passes it to
 * SubscribeActivity.logErrorSafely.
 */
package com.gardetor.voice.ui.activity.vip;

import io.reactivex.rxjava3.functions.Consumer;

public final class SubscribeErrorHandler implements Consumer {
    public SubscribeErrorHandler() {}

    @Override
    public final void accept(Object obj) {
        SubscribeActivity.logErrorSafely((Throwable) obj);
    }

    public SubscribeErrorHandler(int i) {}
}
