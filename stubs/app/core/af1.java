// Stand-in for an ad SDK type that is not served: the base of its event dispatchers; lsMnbA runs a call on every listener, each on its own executor.
package app.core;

import java.util.Set;

public class af1<T> {
    private final Set<kg1<T>> listeners;

    public af1(Set<kg1<T>> listeners) {
        this.listeners = listeners;
    }

    protected final void lsMnbA(ListenerCallback<T> callback) {
        for (kg1<T> entry : listeners) {
            entry.executor.execute(() -> callback.invoke(entry.listener));
        }
    }
}
