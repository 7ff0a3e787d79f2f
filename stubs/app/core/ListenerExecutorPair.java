// Stand-in for an ad SDK type that is not served: a listener paired with the executor it is called on.
package app.core;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair<T> {
    public final T listener;
    public final Executor executor;

    public ListenerExecutorPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
