// Stand-in for an ad SDK type that is not served: the load/dismiss listener ActionCallbackAdapter implements.
package app.core;

public interface ActionListener {
    void onLoaded();
    void onDismissed();
}
