package app.core;

import android.content.Context;

public final class AppModuleFactory implements ProviderFactory {
    public final ValueProvider<Context> contextProvider;
    public final WebViewAdHolder module;
    public final ValueProvider<AdUnitConfig> configProvider;

    public AppModuleFactory(WebViewAdHolder module, ValueProvider<Context> contextProvider, ValueProvider<AdUnitConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static AppModuleFactory create(WebViewAdHolder module, ValueProvider<Context> contextProvider, ValueProvider<AdUnitConfig> configProvider) {
        return new AppModuleFactory(module, contextProvider, configProvider);
    }

    /**
     * Each call builds a new AdSessionState from the current context and the config's adUnitId; no
     * instance is reused.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return (AdSessionState) NullChecks.checkNotNull(new AdSessionState(context, configProvider.get().adUnitId), "Cannot return null from a non-@Nullable @Provides method");
    }
}
