// Stand-in for an ad SDK type that is not served: the native ad options AdRequestInfo builds; the builder does not keep the values.
package app.core;

public class NativeAdOptions {
    public static class Builder {
        public Builder setReturnUrlsForImageAssets(boolean value) {
            return this;
        }

        public Builder setImageOrientation(int value) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean value) {
            return this;
        }

        public Builder setAdChoicesPlacement(int value) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
