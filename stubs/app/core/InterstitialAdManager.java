package app.core;

import android.content.Context;

// SKELETON stand-in (issue 3)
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

    public void load() {
    }

    public void show() {
    }
}
