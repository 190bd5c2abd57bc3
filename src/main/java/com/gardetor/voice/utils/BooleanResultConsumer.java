package com.gardetor.voice.utils;

import throwing.g_2;

/**
 * Casts to Boolean and then discards it; other types throw ClassCastException.
 */
public final class BooleanResultConsumer implements g_2 {
    @Override
    public final void accept(Object o) {
        Boolean success = (Boolean) o;
    }
}
