// Stand-in for an ad SDK type that is not served: the load steps RewardedAdListener handles.
package app.core;

public interface AdLoadListener {
    void buildAdUnitId();
    void showAd();
}
