// Stand-in for an ad SDK type that is not served: the banner loader AdClientFactory returns (the SDK's, not the app's banner).
package app.core;

public interface BannerLoader {
}
