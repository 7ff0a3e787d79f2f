// Stand-in for an ad SDK type that is not served: the native listener passed to AdClientFactory.
package app.core;

public interface NativeAdListener {
}
