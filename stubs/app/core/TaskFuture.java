// Stand-in for an ad SDK type that is not served: the future TaskBuilder creates; work is the TaskCallable or the submitted future.
package app.core;

import java.util.List;

public class TaskFuture<O> {
    public final TaskEnvironment environment;
    public final Object value;
    public final Object work;

    public TaskFuture(TaskEnvironment environment, Object value, String name, Object input, List<?> parents, Object work, Object extra) {
        this.environment = environment;
        this.value = value;
        this.work = work;
    }
}
