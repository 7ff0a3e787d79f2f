// Stand-in for an ad SDK type that is not served: the shared client SharedClientFactory provides.
package app.core;

public class SharedClient {
}
