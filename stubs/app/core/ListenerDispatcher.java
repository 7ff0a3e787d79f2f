// Stand-in for an ad SDK type that is not served: the base of its event dispatchers; dispatch runs a call on every listener, each on its own executor.
package app.core;

import java.util.Set;

public class ListenerDispatcher<T> {
    private final Set<ListenerExecutorPair<T>> listeners;

    public ListenerDispatcher(Set<ListenerExecutorPair<T>> listeners) {
        this.listeners = listeners;
    }

    protected final void dispatch(ListenerCallback<T> callback) {
        for (ListenerExecutorPair<T> entry : listeners) {
            entry.executor.execute(() -> callback.invoke(entry.listener));
        }
    }
}
