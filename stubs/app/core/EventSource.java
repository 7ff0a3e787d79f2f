// Stand-in for an ad SDK type that is not served: the event source AdClientFactory returns.
package app.core;

public interface EventSource<T> {
}
