/*
 * Casts each accepted object to Boolean and hands it to BaseTimbreFragment.forwardAiUseResult.
 */
package ai.dalravio;

/**
 * 转发给 {@link BaseTimbreFragment#forwardAiUseResult(Boolean)}
 */
public final class BooleanConsumer implements com.blankj.utilcode.util.f2_2.b_2 {
    public BooleanConsumer() {}

    @Override
    public final void accept(Object t) {
        BaseTimbreFragment.forwardAiUseResult((Boolean) t);
    }

    /**
     * The int argument is unused.
     */
    public BooleanConsumer(int i) {}
}
