/*
 * A mutable holder that pairs a loaded ad with its loader, its load time and its metadata.
 */
package app.core;

public final class LoadedAd<AdT extends BaseAd> {
    public AdT ad;

    public AdLoader<AdT> loader;

    public long loadTimeMillis;

    public AdMetadata metadata;
}
