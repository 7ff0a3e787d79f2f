// Stand-in for an ad SDK type that is not served: a provider reference in ProviderMapFactory.
package app.core;

public interface ProviderRef<T> {
}
