/*
 * Casts each accepted result to Boolean and passes it to AiVoiceHomeFragment.onAiUseStateChanged;
 * neither constructor holds state.
 */
package ai.dalravio;

import com.blankj.utilcode.util.f2_2;

public final class ResultCallbackConsumer implements f2_2.b_2 {

    public ResultCallbackConsumer() {}

    @Override
    public final void accept(Object result) {
        AiVoiceHomeFragment.onAiUseStateChanged((Boolean) result);
    }

    public ResultCallbackConsumer(int i) {}
}
