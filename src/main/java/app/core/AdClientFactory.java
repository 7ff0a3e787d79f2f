/*
 * Declares the abstract factory for ad components: native and banner loaders built from a
 * configuration, load callback and listener, plus an ad loader task, request info and an ad event
 * source.
 */
package app.core;

public abstract class AdClientFactory {

  public abstract NativeAdLoader createNativeAd(
      AdConfiguration adConfiguration,
      AdLoadCallback callback,
      NativeAdListener adLoadedListener);

  public abstract BannerLoader createBannerAd(
          AdConfiguration adConfiguration,
          AdLoadCallback callback,
          BannerAdListener adLoadedListener);

  public abstract AdLoaderTask<LoadedAd> createAdLoader();

  public abstract AdRequestInfo createAdRequest();

  public abstract EventSource<AdEvent> createAdEvents();

}
