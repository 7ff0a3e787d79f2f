// Stand-in for the ads SDK's interstitial (full-screen) ad: it reaches no network and shows nothing.
package app.core;

import android.content.Context;

public class InterstitialAd {
    public static InterstitialAd create(Context context) {
        return new InterstitialAd();
    }

    public InterstitialAd setAutoShow(boolean autoShow) {
        return this;
    }

    public InterstitialAd setAdUnitId(String id) {
        return this;
    }

    /** No ad is fetched. */
    public void load() {
    }

    /** There is no ad to show: nothing appears. */
    public void show() {
    }
}
