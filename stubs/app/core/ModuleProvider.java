// Stand-in for an ad SDK type that is not served: the provider ProviderMapFactory returns; of() wraps the framework, lazy or legacy provider it found.
package app.core;

public final class ModuleProvider implements ProviderRef<ModuleProvider> {
    public final Object source;

    private ModuleProvider(Object source) {
        this.source = source;
    }

    public static ProviderRef<ModuleProvider> of(ProviderRef<?> provider) {
        return new ModuleProvider(provider);
    }

    public static ProviderRef<ModuleProvider> of(LazyProvider<?> provider) {
        return new ModuleProvider(provider);
    }
}
