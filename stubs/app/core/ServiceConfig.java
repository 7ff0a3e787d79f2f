// Stand-in for an ad SDK type that is not served: the config ConfiguredServiceFactory asks for its service.
package app.core;

public interface ServiceConfig {
    ConfiguredService getConfiguredService();
}
