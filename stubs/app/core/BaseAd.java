// Stand-in for an ad SDK type that is not served: the bound of LoadedAd's ad type.
package app.core;

public interface BaseAd {
}
