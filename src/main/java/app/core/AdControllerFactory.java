/*
 * Provider that builds a new AdController on each get() call from the config supplied by
 * configProvider and the static AppModules.mainContext.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AdControllerFactory implements Provider {
   public final WebViewAdHolder module;
   public final Provider<ControllerConfig> configProvider;

   public AdControllerFactory(WebViewAdHolder module, Provider<ControllerConfig> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static AdControllerFactory create(WebViewAdHolder module, Provider<ControllerConfig> configProvider) {
      return new AdControllerFactory(module, configProvider);
   }

   public final Object get() {
      // checkNotNull throws with this message if the constructed value is null, matching the
      // contract of a non-nullable provides method.
      return Preconditions.checkNotNull(new AdController(this.configProvider.get(), AppModules.mainContext), "Cannot return null from a non-@Nullable @Provides method");
   }
}
