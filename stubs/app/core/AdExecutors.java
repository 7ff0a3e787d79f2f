// Stand-in for an ad SDK type that is not served: its shared executors: backgroundExecutor for background work, directExecutor runs on the calling thread.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class AdExecutors {
    public static final TaskExecutor backgroundExecutor = new TaskExecutor(ForkJoinPool.commonPool());
    public static final Executor directExecutor = Runnable::run;
}
