package com.gardetor.voice.ui.activity.home;

import throwing.g_2;

/**
 * Casts the received object to Throwable and passes it to ExtractAudioActivity.logThrowable.
 */
public final class ExtractAudioErrorConsumer implements g_2 {

    public ExtractAudioErrorConsumer() {}

    public ExtractAudioErrorConsumer(int i) {}

    @Override
    public final void accept(Object obj) {
        ExtractAudioActivity.logThrowable((Throwable) obj);
    }
}
