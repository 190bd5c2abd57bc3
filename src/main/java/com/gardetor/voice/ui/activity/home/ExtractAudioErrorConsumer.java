package com.gardetor.voice.ui.activity.home;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Casts the received object to Throwable and passes it to ExtractAudioActivity.logError.
 */
public final class ExtractAudioErrorConsumer implements Consumer {

    public ExtractAudioErrorConsumer() {}

    public ExtractAudioErrorConsumer(int i) {}

    @Override
    public final void accept(Object obj) throws Exception {
        ExtractAudioActivity.logError((Throwable) obj);
    }
}
