/*
 * Singleton Dagger factory whose get returns the shared default TaskExecutor, reading
 * SharedExecutors.defaultExecutor at each call rather than caching it.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantProviderFactory implements Factory {
    public static final ConstantProviderFactory INSTANCE = new ConstantProviderFactory();

    @Override
    public final Object get() {
        return provideValue();
    }

    public static TaskExecutor provideValue() {
        // checkNotNull throws if defaultExecutor is still null when requested.
        return Preconditions.checkNotNull(SharedExecutors.defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
