package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

/**
 * Factory that creates instances of {@link RewardedAdLoader}.
 */
public final class TaskExecutorFactory implements Factory {
  public final WebViewAdHolder componentProvider;
  public final Provider<RewardedAdListener> contextProvider;
  public final Provider<Executor> executorProvider;

  public TaskExecutorFactory(WebViewAdHolder componentProvider,
      Provider<RewardedAdListener> contextProvider, Provider<Executor> executorProvider) {
    this.componentProvider = componentProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    RewardedAdListener listener = contextProvider.get();
    Executor executor = executorProvider.get();
    // A newly constructed object is never null, so this check always passes.
    return Preconditions.checkNotNull(new RewardedAdLoader(listener, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that passes its arguments unchanged to the constructor.
   */
  public static TaskExecutorFactory create(WebViewAdHolder componentProvider,
      Provider<RewardedAdListener> contextProvider, Provider<Executor> executorProvider) {
    return new TaskExecutorFactory(componentProvider, contextProvider, executorProvider);
  }
}
