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

    /**
     * A new ScheduledService is built on each call. The null check cannot fail on a freshly
     * constructed object.
     */
    @Override
    public final Object get() {
        ServiceComponent service = serviceProvider.get();
        TaskExecutor executor = executorProvider.get();
        return (ScheduledService) Preconditions.checkNotNull(new ScheduledService(service, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
