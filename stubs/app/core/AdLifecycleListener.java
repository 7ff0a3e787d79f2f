// Stand-in for an ad SDK type that is not served: the ad events RewardedAdListener handles.
package app.core;

public interface AdLifecycleListener {
    void onAdClicked();
    void onAdClosed();
    void onAdOpened();
    void onRewarded(RewardedItem rewardedItem, String milk, String sendData);
    void onVideoCompleted();
}
