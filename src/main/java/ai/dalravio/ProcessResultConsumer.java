/*
 * Casts each accepted result to Boolean and hands it to BaseTimbreFragment.forwardAiUseStatus;
 * both constructors do nothing.
 */
package ai.dalravio;

import com.blankj.utilcode.util.f2_2;

public final class ProcessResultConsumer implements f2_2.b_2 {

    public ProcessResultConsumer() {}

    @Override
    public final void accept(Object result) {
        BaseTimbreFragment.forwardAiUseStatus((Boolean)result);
    }

    public ProcessResultConsumer(int i) {}
}
