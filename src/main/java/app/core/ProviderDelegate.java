/*
 * Dagger factory that returns whatever its ValueSource gives on each get, possibly null, without
 * caching it.
 */
package app.core;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class ProviderDelegate implements Factory {

    public final ValueSource source;

    public ProviderDelegate(ValueSource source) {
        this.source = source;
    }

    @Override
    @Nullable
    public final Object get() {
        return this.source.get();
    }
}
