// Stand-in for an ad SDK type that is not served: the environment TaskBuilder creates futures in.
package app.core;

public class TaskEnvironment {
    private static final Object DEFAULT_INPUT = new Object();
    private final TaskExecutor executor;

    public TaskEnvironment(TaskExecutor executor) {
        this.executor = executor;
    }

    public static Object defaultInput() {
        return DEFAULT_INPUT;
    }

    public static TaskExecutor executorOf(TaskEnvironment environment) {
        return environment.executor;
    }
}
