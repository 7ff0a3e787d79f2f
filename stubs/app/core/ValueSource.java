// Stand-in for an ad SDK type that is not served: the source ProviderDelegate asks on each get().
package app.core;

public interface ValueSource {
    Object get();
}
