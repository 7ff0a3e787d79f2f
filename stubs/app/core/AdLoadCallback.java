// Stand-in for an ad SDK type that is not served: the load callback passed to AdClientFactory.
package app.core;

public interface AdLoadCallback {
}
