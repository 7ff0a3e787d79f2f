// Stand-in for an ad SDK type that is not served: the executor the task code submits to; work runs on the given executor.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <O> SubmittedTask<O> submit(Callable<O> callable) {
        SubmittedTask<O> future = new SubmittedTask<>(callable);
        executor.execute(future);
        return future;
    }

    public SubmittedTask<Object> submit(Runnable runnable) {
        return submit(Executors.callable(runnable));
    }
}
