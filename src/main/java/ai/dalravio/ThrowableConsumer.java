/*
 * Casts each accepted object to Throwable and hands it to BaseTimbreFragment.handleError.
 */
package ai.dalravio;

import throwing.g_2;

/**
 * 转发给 {@link BaseTimbreFragment#handleError(Throwable)}
 */
public final class ThrowableConsumer implements g_2 {
    public ThrowableConsumer() {}

    @Override
    public final void accept(Object t) {
        BaseTimbreFragment.handleError((Throwable) t);
    }

    /**
     * The int argument is unused.
     */
    public ThrowableConsumer(int i) {}
}
