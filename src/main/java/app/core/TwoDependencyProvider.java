package app.core;

public final class TwoDependencyProvider implements ValueFactory {

    public final DependencySource<ContextComponent> contextProvider;

    public final DependencySource<SettingsComponent> settingsProvider;

    public TwoDependencyProvider(DependencySource<ContextComponent> contextProvider, DependencySource<SettingsComponent> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Delegates to the constructor.
     */
    public static TwoDependencyProvider create(DependencySource<ContextComponent> contextProvider, DependencySource<SettingsComponent> settingsProvider) {
        return new TwoDependencyProvider(contextProvider, settingsProvider);
    }

    /**
     * Both sources are resolved on every call, and a new ContextSettingsComponent is built each
     * time.
     */
    @Override
    public final Object get() {
        return new ContextSettingsComponent(contextProvider.get(), settingsProvider.get());
    }
}
