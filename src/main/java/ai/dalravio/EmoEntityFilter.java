/*
 * Predicate that casts its argument to AiVoiceTmpApi.EmoEntity and returns that entity's isValid
 * result.
 */
package ai.dalravio;

import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;

import java.util.function.Predicate;

public final class EmoEntityFilter implements Predicate {
    public EmoEntityFilter() {}

    @Override
    public final boolean test(Object o) {
        return ((AiVoiceTmpApi.EmoEntity) o).isValid();
    }

    public EmoEntityFilter(int i) {}
}
