// Stand-in for an ad SDK type that is not served: the banner listener passed to AdClientFactory.
package app.core;

public interface BannerAdListener {
}
