// Stand-in for an ad SDK type that is not served: the result callback ActionCallbackAdapter forwards to.
package app.core;

public interface LoadCallback {
    void onResult(Object result);
}
