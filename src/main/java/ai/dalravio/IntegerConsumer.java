/*
 * Casts each accepted object to Integer and hands it to BaseTimbreFragment.ignoreIntegerResult.
 */
package ai.dalravio;

import throwing.g_2;

/**
 * 转发给 {@link BaseTimbreFragment#ignoreIntegerResult(Integer)}
 */
public final class IntegerConsumer implements g_2 {
    public IntegerConsumer() {}

    @Override
    public final void accept(Object t) {
        BaseTimbreFragment.ignoreIntegerResult((Integer) t);
    }

    /**
     * The int argument is unused.
     */
    public IntegerConsumer(int i) {}
}
