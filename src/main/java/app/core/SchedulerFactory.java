package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates a new ScheduledTaskSource on every get(), never caching one.
 */
public final class SchedulerFactory implements ProviderFactory {
    public final ValueProvider<TaskExecutor> executorProvider;
    public final ValueProvider<ScheduledExecutorService> schedulerProvider;
    public final ValueProvider<TaskSource> delegateProvider;

    public SchedulerFactory(ValueProvider<TaskExecutor> executorProvider, ValueProvider<ScheduledExecutorService> schedulerProvider, ValueProvider<TaskSource> delegateProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        // All three providers are read at call time, in executor, scheduler, delegate order.
        return new ScheduledTaskSource(this.executorProvider.get(), this.schedulerProvider.get(), this.delegateProvider.get());
    }

    public static SchedulerFactory create(ValueProvider<TaskExecutor> executorProvider, ValueProvider<ScheduledExecutorService> schedulerProvider, ValueProvider<TaskSource> delegateProvider) {
        return new SchedulerFactory(executorProvider, schedulerProvider, delegateProvider);
    }
}
