// Stand-in for an ad SDK type that is not served: a framework module type in ProviderMapFactory.
package app.core;

public class FrameworkModule {
}
