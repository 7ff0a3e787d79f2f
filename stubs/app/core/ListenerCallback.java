// Stand-in for an ad SDK type that is not served: the call ListenerDispatcher runs on each listener (ForwardingConsumer is one).
package app.core;

public interface ListenerCallback<T> {
    void invoke(T listener);
}
