// Stand-in for an ad SDK type that is not served: the native ad options AdRequestInfo builds; the builder does not keep the values.
package app.core;

public class NativeAdOptions {
    public static class Builder {
        public Builder vIgvYr(boolean value) {
            return this;
        }

        public Builder VTDGYE(int value) {
            return this;
        }

        public Builder VTDGYE(boolean value) {
            return this;
        }

        public Builder lsMnbA(int value) {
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
