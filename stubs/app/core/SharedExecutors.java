// Stand-in for an ad SDK type that is not served: the default executor ConstantProviderFactory provides.
package app.core;

import java.util.concurrent.ForkJoinPool;

public final class SharedExecutors {
    public static final TaskExecutor defaultExecutor = new TaskExecutor(ForkJoinPool.commonPool());
}
