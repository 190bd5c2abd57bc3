/*
 * b_2 callback that casts each value to Boolean and hands it to VoiceMakeFragment.onAiUseNotified.
 */
package ai.dalravio;

public final class NotifyBooleanConsumer implements com.blankj.utilcode.util.f2_2.b_2 {
    public NotifyBooleanConsumer() {}

    @Override
    public final void accept(Object o) {
        VoiceMakeFragment.onAiUseNotified((Boolean) o);
    }

    public NotifyBooleanConsumer(int i) {}
}
