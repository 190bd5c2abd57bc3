/*
 * An RxJava Consumer that casts each value to Boolean; a non-Boolean value throws
 * ClassCastException.
 */
package com.gardetor.voice.utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class BooleanResultConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        Boolean success = (Boolean) o;
    }
}
