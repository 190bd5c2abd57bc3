package com.gardetor.voice.utils;

import androidx.lifecycle.MutableLiveData;

import com.gardetor.voice.data.Channel;

/**
 * Process-wide holder of the channel last chosen on the voice-clone screen.
 */
public class ChannelLiveData extends MutableLiveData<Channel> {

    public static ChannelLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ChannelLiveData INSTANCE = new ChannelLiveData();
    }
}
