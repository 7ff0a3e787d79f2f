// Stand-in for the ads SDK's banner ad (all spellings of its builder: create/with, setAdUnitId/
// withAdUnitId/loadAd, load/show): it reaches no network and leaves its container empty.
package app.core;

import android.app.Activity;
import android.widget.FrameLayout;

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
        return setAdUnitId(id);
    }

    public BannerAdHelper loadAd(String id) {
        return setAdUnitId(id);
    }

    /** No banner is fetched, so nothing is added to the container. */
    public void load() {
    }

    public void show() {
        load();
    }
}
