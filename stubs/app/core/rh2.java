// Stand-in for an ad SDK type that is not served: the dispatcher ListenerSetFactory builds.
package app.core;

import java.util.Set;

public class rh2 extends ListenerDispatcher<yh2> {
    public rh2(Set<ListenerExecutorPair<yh2>> listeners) {
        super(listeners);
    }
}
