/*
 * Dagger factory that builds a new AdSessionState on each get call. It uses the current Context
 * and the adUnitId of the current AdUnitConfig, both read from their providers at that moment.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class AppModuleFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final WebViewAdHolder module;
    public final Provider<AdUnitConfig> configProvider;

    public AppModuleFactory(WebViewAdHolder module, Provider<Context> contextProvider, Provider<AdUnitConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Stores the providers without calling them, so nothing is resolved until get runs.
     */
    public static AppModuleFactory create(WebViewAdHolder module, Provider<Context> contextProvider, Provider<AdUnitConfig> configProvider) {
        return new AppModuleFactory(module, contextProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so each get returns a fresh session;
        // checkNotNull only guards the non-null contract of the provided value.
        return Preconditions.checkNotNull(new AdSessionState(contextProvider.get(), configProvider.get().adUnitId), "Cannot return null from a non-@Nullable @Provides method");
    }
}
