/*
 * RxJava error callback that passes each throwable to LocalFileAdapter.onError.
 */
package app.voice.adapter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        LocalFileAdapter.onError(throwable);
    }
}
