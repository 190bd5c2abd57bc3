/*
 * RxJava error consumer that casts each received object to Throwable and passes it to
 * VipActivity.logError.
 */
package com.gardetor.voice.ui.activity.vip;

import io.reactivex.rxjava3.functions.Consumer;

public final class VipErrorHandler implements Consumer {
    public VipErrorHandler() {}

    @Override
    public final void accept(Object obj) {
        VipActivity.logError((Throwable) obj);
    }

    public VipErrorHandler(int i) {}
}
