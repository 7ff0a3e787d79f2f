// Stand-in for an ad SDK type that is not served: holds the video event listener EventDispatcher calls (pause, start, play, end).
package app.core;

public final class VideoEvents {
    public interface Listener {
        void onPause();

        void onStart();

        void onPlay();

        void onEnd();
    }
}
