// Stand-in for an ad SDK type that is not served: the callback RemoteAdRequester registers.
package app.core;

public interface AdRequesterCallback {
}
