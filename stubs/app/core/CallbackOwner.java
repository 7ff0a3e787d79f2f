// Stand-in for an ad SDK type that is not served: the owner passed to SafeCallbackWrapper.
package app.core;

public class CallbackOwner {
}
