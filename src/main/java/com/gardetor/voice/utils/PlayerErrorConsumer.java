/*
 * An RxJava Consumer that casts each value to Throwable and passes it to CommonPlayer.logError.
 */
package com.gardetor.voice.utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlayerErrorConsumer implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        CommonPlayer.logError((Throwable) o);
    }
}
