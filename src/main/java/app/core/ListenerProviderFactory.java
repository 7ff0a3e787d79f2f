package app.core;

import dagger.internal.Factory;
import app.core.cg1;
import dagger.internal.Preconditions;
import app.core.mh1;
import app.core.xi1;

public final class ListenerProviderFactory implements Factory {
    public static ListenerExecutorPair<cg1> provideListener(mh1 module, xi1 listener) {
        // Pairs the listener with AdExecutors.directExecutor; Preconditions.checkNotNull gets the message for a null result.
        return Preconditions.checkNotNull(
                new ListenerExecutorPair(listener, AdExecutors.directExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // Only the static provider method is usable; get() always throws.
        throw new NoSuchMethodError();
    }
}
