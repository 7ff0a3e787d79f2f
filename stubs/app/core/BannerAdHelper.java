package app.core;

import android.app.Activity;
import android.widget.FrameLayout;

// SKELETON stand-in (issue 3)
public class BannerAdHelper {
    public static BannerAdHelper with(Activity activity, FrameLayout container) {
        return new BannerAdHelper();
    }

    public static BannerAdHelper create(Activity activity, FrameLayout container) {
        return with(activity, container);
    }

    public BannerAdHelper setAdUnitId(String id) {
        return this;
    }

    public BannerAdHelper withAdUnitId(String id) {
        return this;
    }

    public BannerAdHelper loadAd(String id) {
        return this;
    }

    public void load() {
    }

    public void show() {
    }
}
