/*
 * Dagger factory that joins a context component and a settings component into a new
 * ContextSettingsComponent. Both providers are read again on each get call.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TwoDependencyProvider implements Factory {

    public final Provider<ContextComponent> contextProvider;

    public final Provider<SettingsComponent> settingsProvider;

    public TwoDependencyProvider(Provider<ContextComponent> contextProvider, Provider<SettingsComponent> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static creation path that gives the same result as calling the constructor.
     */
    public static TwoDependencyProvider create(Provider<ContextComponent> contextProvider, Provider<SettingsComponent> settingsProvider) {
        return new TwoDependencyProvider(contextProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        // A new combined component is built every call, and nothing is cached.
        return new ContextSettingsComponent(contextProvider.get(), settingsProvider.get());
    }
}
