// Stand-in for an ad SDK type that is not served: the listener type of ListenerSetFactory's set.
package app.core;

public interface yh2 {
}
