/*
 * b_2 callback that casts each value to Boolean and hands it to
 * VoiceMakeFragment.onAiUseConfirmed.
 */
package ai.dalravio;

public final class ResultBooleanConsumer implements com.blankj.utilcode.util.f2_2.b_2 {
    public ResultBooleanConsumer() {}

    @Override
    public final void accept(Object o) {
        VoiceMakeFragment.onAiUseConfirmed((Boolean) o);
    }

    public ResultBooleanConsumer(int i) {}
}
