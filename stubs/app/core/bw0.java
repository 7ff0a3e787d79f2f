// Stand-in for an ad SDK type that is not served: its shared executors: lsMnbA for background work, WBmDia runs on the calling thread.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class bw0 {
    public static final TaskExecutor lsMnbA = new TaskExecutor(ForkJoinPool.commonPool());
    public static final Executor WBmDia = Runnable::run;
}
