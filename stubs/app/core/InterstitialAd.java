// Stand-in for the ads SDK's interstitial (full-screen) ad: it reaches no network and shows nothing.
package app.core;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public boolean autoShow;
    public boolean loaded;

    public static InterstitialAd create(Context context) {
        return new InterstitialAd();
    }

    public InterstitialAd setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
        return this;
    }

    public InterstitialAd setAdUnitId(String id) {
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
