// Stand-in for an ad SDK type that is not served: the adapter info RemoteAdRequester returns.
package app.core;

public class AdapterInfo {
}
