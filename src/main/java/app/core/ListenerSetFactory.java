/*
 * Dagger factory that builds an rh2 from the set of listener pairs its provider yields.
 */
package app.core;

import java.util.Set;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.rh2;
import app.core.yh2;

public final class ListenerSetFactory implements Factory {

    public final Provider<Set<ListenerExecutorPair<yh2>>> listeners;

    public ListenerSetFactory(Provider<Set<ListenerExecutorPair<yh2>>> listeners) {
        this.listeners = listeners;
    }

    public static ListenerSetFactory create(Provider<Set<ListenerExecutorPair<yh2>>> listeners) {
        return new ListenerSetFactory(listeners);
    }

    @Override
    public final Object get() {
        // Each get asks the provider again and returns a new rh2; nothing is cached.
        return new rh2(this.listeners.get());
    }
}
