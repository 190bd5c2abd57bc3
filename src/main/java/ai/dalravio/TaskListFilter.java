/*
 * Raw Predicate that casts each tested object to TaskListData and returns its selected flag.
 */
package ai.dalravio;

import com.gardetor.voice.http.api.ai.TaskListData;

import java.util.function.Predicate;

/**
 * 保留 {@link TaskListData#isSelected()} 为 true 的项
 */
public final class TaskListFilter implements Predicate {
    public TaskListFilter() {}

    @Override
    public final boolean test(Object t) {
        return ((TaskListData) t).isSelected();
    }

    /**
     * The int argument is unused.
     */
    public TaskListFilter(int i) {}
}
