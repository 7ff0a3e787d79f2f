package app.core;

import java.util.Set;

import app.core.c33;
import app.core.kg1;
import app.core.l33;
import app.core.rh2;
import app.core.yh2;

public final class ListenerSetFactory implements c33 {

    public final l33<Set<kg1<yh2>>> listeners;

    public ListenerSetFactory(l33<Set<kg1<yh2>>> listeners) {
        this.listeners = listeners;
    }

    public static ListenerSetFactory create(l33<Set<kg1<yh2>>> listeners) {
        return new ListenerSetFactory(listeners);
    }

    @Override
    public final Object get() {
        // Every get() builds a new rh2 from the current listener set, so results aren't shared
        // between calls.
        return new rh2(this.listeners.get());
    }
}
