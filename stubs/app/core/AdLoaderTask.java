// Stand-in for an ad SDK type that is not served: the loader task AdClientFactory returns.
package app.core;

public interface AdLoaderTask<T> {
}
