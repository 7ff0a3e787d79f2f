// Stand-in for the ads SDK's native ad: it reaches no network; render() inflates the given ad
// layout into its container, where a plain label takes the ad's place.
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class NativeAd {
    public final Context context;
    public final FrameLayout container;
    public final int layoutId;

    public NativeAd(Context context, FrameLayout container, int layoutId) {
        this.context = context;
        this.container = container;
        this.layoutId = layoutId;
    }

    public void render() {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, container, true);
    }

    public static class Builder {
        private final Context context;
        private FrameLayout container;
        private int layoutId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder into(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder adUnitId(String id) {
            return this;
        }

        public NativeAd build() {
            return new NativeAd(context, container, layoutId);
        }
    }
}
