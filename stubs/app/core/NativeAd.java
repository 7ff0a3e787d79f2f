package app.core;

import android.content.Context;
import android.widget.FrameLayout;

// SKELETON stand-in (issue 3)
public class NativeAd {
    public void render() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder into(FrameLayout container) {
            return this;
        }

        public Builder layout(int layoutId) {
            return this;
        }

        public Builder adUnitId(String id) {
            return this;
        }

        public NativeAd build() {
            return new NativeAd();
        }
    }
}
