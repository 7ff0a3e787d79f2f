/*
 * Forwards video playback events to a set of listener and executor pairs through the base
 * dispatcher, so that listeners see a start event before the first play.
 */
package app.core;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class EventDispatcher extends ListenerDispatcher<VideoEvents.Listener> {
    /**
     * Set by notifyStart or by the first notifyPlay; notifyStart dispatches again even if the flag
     * is already set.
     */
    @GuardedBy("this")
    public boolean startNotified;

    public EventDispatcher(Set<ListenerExecutorPair<VideoEvents.Listener>> set) {
        super(set);
    }

    public final void notifyPause() {
        dispatch(VideoEvents.Listener::onPause);
    }

    public final synchronized void notifyStart() {
        dispatch(VideoEvents.Listener::onStart);
        this.startNotified = true;
    }

    // The start event is delivered at most once before the play event.
    public final synchronized void notifyPlay() {
        if (!this.startNotified) {
            dispatch(VideoEvents.Listener::onStart);
            this.startNotified = true;
        }
        dispatch(VideoEvents.Listener::onPlay);
    }

    public final void notifyEnd() {
        dispatch(VideoEvents.Listener::onEnd);
    }
}
