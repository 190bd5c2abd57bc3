package com.gardetor.voice.utils;

import throwing.g_2;

/**
 * Input must be a Throwable, otherwise the cast throws ClassCastException.
 */
public final class PlayerErrorConsumer implements g_2 {
    @Override
    public final void accept(Object o) {
        CommonPlayer.logThrowable((Throwable) o);
    }
}
