/*
 * Raw Predicate that casts each tested object to SpkReprintGroupSub and returns its selected flag.
 */
package ai.dalravio;

import com.gardetor.voice.http.api.ai.SpkReprintGroup;

import java.util.function.Predicate;

/**
 * 保留 {@link SpkReprintGroup.SpkReprintGroupSub#isSelected()} 为 true 的项
 */
public final class ReprintGroupFilter implements Predicate {
    public ReprintGroupFilter() {}

    @Override
    public final boolean test(Object t) {
        return ((SpkReprintGroup.SpkReprintGroupSub) t).isSelected();
    }

    /**
     * The int argument is unused.
     */
    public ReprintGroupFilter(int i) {}
}
