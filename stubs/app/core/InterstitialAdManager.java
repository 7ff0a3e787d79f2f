// Stand-in for the ads SDK's interstitial ad manager: it reaches no network and shows nothing.
package app.core;

import android.content.Context;

public class InterstitialAdManager {
    public String adUnitId;
    public boolean debug;
    public boolean loaded;

    public static InterstitialAdManager with(Context context) {
        return new InterstitialAdManager();
    }

    public InterstitialAdManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String id) {
        this.adUnitId = id;
        return this;
    }

    /** No ad is fetched; the ad only counts as loaded. */
    public void load() {
        loaded = true;
    }

    /** There is no ad to show: nothing appears. */
    public void show() {
    }
}
