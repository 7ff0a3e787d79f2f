// Stand-in for an ad SDK type that is not served: the future its executors return.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SubmittedTask<V> extends FutureTask<V> {
    public SubmittedTask(Callable<V> callable) {
        super(callable);
    }
}
