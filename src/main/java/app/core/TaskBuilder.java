/*
 * Builds TaskFuture objects bound to one environment and value. Each future starts with the
 * environment's default input and an empty dependency list. Work is either handed over as a
 * TaskCallable or submitted as a Callable to an executor, and the resulting future is wrapped.
 */
package app.core;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskBuilder {

    public final TaskEnvironment context;

    public final Object value;

    public TaskBuilder(TaskEnvironment context, Object value) {
        this.context = context;
        this.value = value;
    }

    /**
     * The key is taken but not stored; the builder is the same as with the two-argument form.
     */
    public TaskBuilder(TaskEnvironment context, Object value, TaskBuilderKey key) {
        this(context, value);
    }

    public final <O> TaskFuture<O> create(TaskCallable<O> taskCallable) {
        // The TaskCallable is passed in directly, without being submitted to any executor here.
        return new TaskFuture<>(context, value, null, TaskEnvironment.defaultInput(), Collections.emptyList(), taskCallable, null);
    }

    public final <O> TaskFuture<O> create(Callable<O> callable) {
        // Runs the callable on the executor that TaskEnvironment.executorOf returns for this
        // builder's environment.
        return createWithExecutor(callable, TaskEnvironment.executorOf(context));
    }

    private final <O> TaskFuture<O> createWithExecutor(Callable<O> callable, TaskExecutor executor) {
        // submit starts the callable at once, and the future it returns is what the TaskFuture
        // wraps.
        return new TaskFuture<>(context, value, null, TaskEnvironment.defaultInput(), Collections.emptyList(), executor.submit(callable), null);
    }

    public final TaskFuture<?> createFromRequest(TaskStep block, TaskExecutor executor) {
        // Adapts the step into a Callable so it runs on the given executor rather than the
        // environment's.
        return createWithExecutor(new StepCallable(block), executor);
    }
}
