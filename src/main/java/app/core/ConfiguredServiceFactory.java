/*
 * Provider whose get() asks the held ServiceConfig for its configured service and fails with a
 * NullPointerException if the config returns null.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfiguredServiceFactory implements Provider {
   public final ServiceConfig serviceProvider;

   public ConfiguredServiceFactory(ServiceConfig serviceProvider) {
      this.serviceProvider = serviceProvider;
   }

   /**
    * Static form that takes the config directly, so it needs no factory instance.
    */
   public static ConfiguredService provideConfiguredService(ServiceConfig config) {
      return Preconditions.checkNotNull(config.getConfiguredService(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public final Object get() {
      return provideConfiguredService(this.serviceProvider);
   }
}
