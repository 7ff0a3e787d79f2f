// Stand-in for an ad SDK type that is not served: a lazy provider in ProviderMapFactory.
package app.core;

public interface LazyProvider<T> {
}
