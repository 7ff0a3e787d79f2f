package app.core;

public final class ProviderFactory implements ValueFactory {

    public final DependencySource<ServiceComponent> serviceProvider;

    public final DependencySource<TaskExecutor> executorProvider;

    public ProviderFactory(DependencySource<ServiceComponent> serviceProvider, DependencySource<TaskExecutor> executorProvider) {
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
        return (ScheduledService) NullChecks.checkNotNull(new ScheduledService(service, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
