/*
 * Builds a ClockedExecutor on every get() by pulling the config, executor, context and clock from
 * their providers, with the context and config wrapped together in a ContextConfig. Nothing is
 * cached, so each call returns a new instance built from fresh provider results.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

/**
 * Factory that creates instances of {@link ClockedExecutor}.
 */
public final class ClockedExecutorFactory implements Factory {
  public final Provider<ExecutorConfig> configProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Clock> clockProvider;

  public ClockedExecutorFactory(Provider<ExecutorConfig> configProvider,
      Provider<Executor> executorProvider, Provider<Context> contextProvider,
      Provider<Clock> clockProvider) {
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    ExecutorConfig config = configProvider.get();
    Executor executor = executorProvider.get();
    Context context = contextProvider.get();
    Clock clock = clockProvider.get();
    // The object comes straight from a constructor and can never be null, so the check always
    // passes; it exists to meet the factory's non-null contract.
    return Preconditions.checkNotNull(new ClockedExecutor(executor, new ContextConfig(context, config), clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
