package app.voice.adapter;

import throwing.g_2;

/**
 * Error handler for the progress timer; it forwards every failure to the adapter's log.
 */
public final class ErrorConsumer implements g_2<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LocalFileAdapter.onError(throwable);
    }
}
