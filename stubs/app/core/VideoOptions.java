// Stand-in for an ad SDK type that is not served: the video options AdRequestInfo builds from its native options.
package app.core;

public class VideoOptions {
    public VideoOptions(Object options) {
    }
}
