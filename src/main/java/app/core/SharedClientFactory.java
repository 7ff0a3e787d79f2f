/*
 * Singleton provider that returns the static AppModules.sharedClient on each get(), failing with a
 * NullPointerException if that field is null when called.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SharedClientFactory implements Provider {
   public static final SharedClientFactory INSTANCE = new SharedClientFactory();

   public static SharedClient provideSharedClient() {
      return Preconditions.checkNotNull(AppModules.sharedClient, "Cannot return null from a non-@Nullable @Provides method");
   }

   public static SharedClientFactory getInstance() {
      return INSTANCE;
   }

   public final Object get() {
      return provideSharedClient();
   }
}
