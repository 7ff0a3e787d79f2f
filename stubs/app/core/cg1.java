// Stand-in for an ad SDK type that is not served: the listener type of ListenerProviderFactory's entries.
package app.core;

public interface cg1 {
}
