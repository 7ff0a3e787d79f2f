// Stand-in for an ad SDK type that is not served: the registry ProviderMapFactory asks for a framework module.
package app.core;

public interface ModuleRegistry {
    FrameworkModule getFrameworkModule();
}
