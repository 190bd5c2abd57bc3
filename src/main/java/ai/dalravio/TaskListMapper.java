/*
 * Raw Function that casts each input to TaskListData and returns its task id as an Object.
 */
package ai.dalravio;

import com.gardetor.voice.http.api.ai.TaskListData;

import java.util.function.Function;

/**
 * 转换为 {@link TaskListData#getTaskId()}
 */
public final class TaskListMapper implements Function {
    public TaskListMapper() {}

    @Override
    public final Object apply(Object t) {
        return ((TaskListData) t).getTaskId();
    }

    /**
     * The int argument is unused.
     */
    public TaskListMapper(int i) {}
}
