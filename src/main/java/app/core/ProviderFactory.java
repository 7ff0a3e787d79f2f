/*
 * Dagger factory that builds a new ScheduledService from the current service and executor supplied
 * by its two providers each time get is called.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory implements Factory {

    public final Provider<ServiceComponent> serviceProvider;

    public final Provider<TaskExecutor> executorProvider;

    public ProviderFactory(Provider<ServiceComponent> serviceProvider, Provider<TaskExecutor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new instance; the null check guards the non-null contract a provides
        // method must keep.
        return Preconditions.checkNotNull(new ScheduledService(serviceProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
