// Stand-in for an ad SDK type that is not served: the future TaskBuilder creates; work is the TaskCallable or the submitted future.
package app.core;

import java.util.List;

public class TaskFuture<O> {
    public TaskFuture(TaskEnvironment environment, Object value, String name, Object input, List<?> parents, Object work, Object extra) {
    }
}
