// Stand-in for an ad SDK type that is not served: the provider lookup ProviderMapFactory implements and asks.
package app.core;

public interface ProviderSet<T> {
    ProviderRef<T> getProvider(int majorVersion, String name);
}
