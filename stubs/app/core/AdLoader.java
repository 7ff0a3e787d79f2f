// Stand-in for an ad SDK type that is not served: the loader LoadedAd holds.
package app.core;

public interface AdLoader<AdT> {
}
