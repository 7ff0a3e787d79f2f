package app.core;

import android.content.Context;

// SKELETON stand-in (issue 3)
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

    public void load() {
    }

    public void show() {
    }
}
