// Stand-in for an ad SDK type that is not served: the service ServiceConfig returns.
package app.core;

public class ConfiguredService {
}
