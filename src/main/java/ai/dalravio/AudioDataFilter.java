/*
 * Predicate for removeIf that casts each item to AudioData and reports whether its saved file is
 * missing; the int constructor argument is ignored.
 */
package ai.dalravio;

import com.gardetor.voice.data.AudioData;

import java.util.function.Predicate;

public final class AudioDataFilter implements Predicate {
    public AudioDataFilter() {}

    @Override
    public final boolean test(Object o) {
        return BackgroundEffectFragment.isAudioMissing((AudioData) o);
    }

    public AudioDataFilter(int i) {}
}
