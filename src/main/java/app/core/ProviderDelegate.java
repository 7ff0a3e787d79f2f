package app.core;

import androidx.annotation.Nullable;

import app.core.bj1;
import dagger.internal.Factory;

public final class ProviderDelegate implements Factory {

    public final bj1 source;

    public ProviderDelegate(bj1 source) {
        this.source = source;
    }

    @Override
    @Nullable
    public final Object get() {
        // Asks the source again on every call and may return null.
        return this.source.VTDGYE();
    }
}
