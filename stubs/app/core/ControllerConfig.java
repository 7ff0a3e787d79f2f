// Stand-in for an ad SDK type that is not served: the config AdControllerFactory reads.
package app.core;

public class ControllerConfig {
}
