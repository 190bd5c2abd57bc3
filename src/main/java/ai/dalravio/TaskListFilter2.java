/*
 * Lets the TaskListData check from UserWorkerFragment be passed where a raw Predicate is expected.
 * An argument of any other type fails the cast with ClassCastException.
 */
package ai.dalravio;

import com.gardetor.voice.http.api.ai.TaskListData;

import java.util.function.Predicate;

/**
 * Delegates to UserWorkerFragment.isSelectableTask. The int argument is ignored.
 */
public final class TaskListFilter2 implements Predicate {
    public TaskListFilter2() {}

    @Override
    public final boolean test(Object o) {
        return UserWorkerFragment.isSelectableTask((TaskListData) o);
    }

    public TaskListFilter2(int i) {}
}
