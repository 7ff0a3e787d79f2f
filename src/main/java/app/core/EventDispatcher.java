package app.core;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

import app.core.af1;
import app.core.hy;
import app.core.kg1;

public final class EventDispatcher extends af1<hy.HNZNZHUY> {
    /**
     * Set by notifyStart or notifyPlay and never reset, so after the first start event notifyPlay
     * skips it.
     */
    @GuardedBy("this")
    public boolean startNotified;

    public EventDispatcher(Set<kg1<hy.HNZNZHUY>> set) {
        super(set);
    }

    public final void notifyPause() {
        lsMnbA(hy.HNZNZHUY::VTDGYE);
    }

    /**
     * Synchronized with notifyPlay, so a start event can't be sent twice when both run at once.
     */
    public final synchronized void notifyStart() {
        lsMnbA(hy.HNZNZHUY::lMBPdK);
        this.startNotified = true;
    }

    // The start event is delivered at most once before the play event.
    public final synchronized void notifyPlay() {
        if (!this.startNotified) {
            lsMnbA(hy.HNZNZHUY::lMBPdK);
            this.startNotified = true;
        }
        lsMnbA(hy.HNZNZHUY::vIgvYr);
    }

    public final void notifyEnd() {
        lsMnbA(hy.HNZNZHUY::lsMnbA);
    }
}
