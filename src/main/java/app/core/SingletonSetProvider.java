package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * Provides a one-element set holding a ListenerEntry built from the supplied adapter with
 * ListenerDefaults.DEFAULT.
 */
public final class SingletonSetProvider implements Provider {
    public final Supplier<ActionCallbackAdapter> itemProvider;

    public SingletonSetProvider(Supplier<ActionCallbackAdapter> itemProvider) {
        this.itemProvider = itemProvider;
    }

    public static SingletonSetProvider create(Supplier<ActionCallbackAdapter> itemProvider) {
        return new SingletonSetProvider(itemProvider);
    }

    @Override
    public final Object get() {
        // Every get() builds a new set and entry and calls itemProvider.get() again.
        Set set = Collections.singleton(ListenerEntry.create((ActionCallbackAdapter) this.itemProvider.get(), ListenerDefaults.DEFAULT));
        // Collections.singleton never returns null, so this check always passes.
        return Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    }
}
