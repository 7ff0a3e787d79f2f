// Stand-in for the ads SDK's interstitial ad manager: it reaches no network and shows nothing.
package app.core;

import android.content.Context;

public class InterstitialAdManager {
    public static InterstitialAdManager with(Context context) {
        return new InterstitialAdManager();
    }

    public InterstitialAdManager setDebug(boolean debug) {
        return this;
    }

    public InterstitialAdManager setAdUnitId(String id) {
        return this;
    }

    /** No ad is fetched. */
    public void load() {
    }

    /** There is no ad to show: nothing appears. */
    public void show() {
    }
}
