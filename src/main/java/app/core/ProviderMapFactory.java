package app.core;

import javax.inject.Provider;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Resolves a ModuleProvider by name and major version. A direct entry in providersByName wins
 * regardless of version. Otherwise version 1 delegates to the framework ProviderSet, but only when
 * the registry has a framework module. Version 4 checks the lazy map and then the legacy map. Any
 * other version, or a miss, returns null, and each hit from another source is wrapped through
 * ModuleProvider.of.
 */
public final class ProviderMapFactory implements ProviderSet<ModuleProvider> {
    public final Map<String, ProviderRef<ModuleProvider>> providersByName;
    public final Map<String, ProviderRef<LegacyModule>> legacyProviders;
    public final Map<String, LazyProvider<LegacyModule>> lazyProviders;
    public final Provider<ProviderSet<FrameworkModule>> frameworkProvider;
    public final ModuleRegistry registry;

    public ProviderMapFactory(Map<String, ProviderRef<ModuleProvider>> providersByName, Map<String, ProviderRef<LegacyModule>> legacyProviders, Map<String, LazyProvider<LegacyModule>> lazyProviders, Provider<ProviderSet<FrameworkModule>> frameworkProvider, ModuleRegistry registry) {
        this.providersByName = providersByName;
        this.legacyProviders = legacyProviders;
        this.lazyProviders = lazyProviders;
        this.frameworkProvider = frameworkProvider;
        this.registry = registry;
    }

    @Override
    @Nullable
    public final ProviderRef<ModuleProvider> getProvider(int majorVersion, String name) {
        ProviderRef<ModuleProvider> primary = this.providersByName.get(name);
        if (primary != null) {
            return primary;
        }

        // Example: for a name missing from the primary map, version 4 with entries in both the
        // lazy and legacy maps returns the lazy one. Version 1 without a framework module returns
        // null without ever calling frameworkProvider.get().
        switch (majorVersion) {
            case 1:
                boolean hasFrameworkModule = registry.getFrameworkModule() != null;
                if (hasFrameworkModule) {
                    // The framework ProviderSet is fetched from its provider on each such lookup
                    // rather than being stored.
                    ProviderRef<FrameworkModule> frameworkProv = frameworkProvider.get().getProvider(majorVersion, name);
                    if (frameworkProv == null) {
                        return null;
                    }
                    return ModuleProvider.of(frameworkProv);
                }
                break;
            case 4:
                LazyProvider<LegacyModule> lazyProv = lazyProviders.get(name);
                if (lazyProv != null) {
                    return ModuleProvider.of(lazyProv);
                }
                ProviderRef<LegacyModule> legacyProv = legacyProviders.get(name);
                if (legacyProv != null) {
                    return ModuleProvider.of(legacyProv);
                }
                break;
        }

        return null;
    }
}
