// Stand-in for an ad SDK type that is not served: the future ConnectedListener completes; addListener adds a listener run on the given executor.
package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ResponseFuture<V> extends CompletableFuture<V> implements CancellableTask {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
