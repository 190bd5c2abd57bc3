/*
 * A Predicate that casts each element to Channel and accepts those that
 * ConfigUtil.isTypeOneChannel accepts; other types throw ClassCastException.
 */
package com.gardetor.voice.utils;

import com.gardetor.voice.data.Channel;

import java.util.function.Predicate;

public final class ChannelFilterPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        Channel channel = (Channel) obj;
        return ConfigUtil.isTypeOneChannel(channel);
    }
}
