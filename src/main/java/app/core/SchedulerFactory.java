/*
 * Dagger factory that builds a new ScheduledTaskSource on each get call. It combines an executor,
 * a ScheduledExecutorService and a delegate TaskSource. The three providers are stored without
 * being called, and each get asks each of them once, so their own scoping decides whether
 * instances are shared.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Factory {
    public final Provider<TaskExecutor> executorProvider;
    public final Provider<ScheduledExecutorService> schedulerProvider;
    public final Provider<TaskSource> delegateProvider;

    public SchedulerFactory(Provider<TaskExecutor> executorProvider, Provider<ScheduledExecutorService> schedulerProvider, Provider<TaskSource> delegateProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in executor, scheduler, delegate order to match the ScheduledTaskSource
        // constructor; no null check wraps the result.
        return new ScheduledTaskSource(this.executorProvider.get(), this.schedulerProvider.get(), this.delegateProvider.get());
    }

    /**
     * Static creator with the constructor's argument order; like the constructor, it resolves
     * nothing until get.
     */
    public static SchedulerFactory create(Provider<TaskExecutor> executorProvider, Provider<ScheduledExecutorService> schedulerProvider, Provider<TaskSource> delegateProvider) {
        return new SchedulerFactory(executorProvider, schedulerProvider, delegateProvider);
    }
}
