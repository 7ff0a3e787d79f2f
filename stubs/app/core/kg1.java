// Stand-in for an ad SDK type that is not served: a listener paired with the executor it is called on.
package app.core;

import java.util.concurrent.Executor;

public final class kg1<T> {
    public final T listener;
    public final Executor executor;

    public kg1(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
