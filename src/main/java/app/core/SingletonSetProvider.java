/*
 * Provider whose get() asks itemProvider for an adapter on every call and wraps it in a new
 * one-element set, so each caller gets its own set.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

/**
 * Provides a one-element set holding a ListenerExecutorPair of the supplied adapter and
 * AdExecutors.directExecutor.
 */
public final class SingletonSetProvider implements Provider {
    public final Provider<ActionCallbackAdapter> itemProvider;

    public SingletonSetProvider(Provider<ActionCallbackAdapter> itemProvider) {
        this.itemProvider = itemProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static SingletonSetProvider create(Provider<ActionCallbackAdapter> itemProvider) {
        return new SingletonSetProvider(itemProvider);
    }

    @Override
    public final Object get() {
        // Collections.singleton returns an immutable set, so adding to or removing from it throws
        // UnsupportedOperationException.
        Set set = Collections.singleton(new ListenerExecutorPair<>(this.itemProvider.get(), AdExecutors.directExecutor));
        // Collections.singleton never returns null, so this check always passes.
        return Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    }
}
