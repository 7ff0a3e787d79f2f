// Stand-in for an ad SDK type that is not served: the native loader AdClientFactory returns.
package app.core;

public interface NativeAdLoader {
}
