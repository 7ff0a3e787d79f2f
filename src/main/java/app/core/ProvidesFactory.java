/*
 * Provider whose get returns the stored ProviderSource itself after a null check.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Provider {

    public final ProviderSource provider;

    public ProvidesFactory(ProviderSource provider) {
        this.provider = provider;
    }

    public static ProvidesFactory createFactory(ProviderSource provider) {
        return new ProvidesFactory(provider);
    }

    /**
     * A null source is accepted at construction, but then each get throws NullPointerException
     * with this message.
     */
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    }
}
