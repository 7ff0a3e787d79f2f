// Stand-in for an ad SDK type that is not served: the context component TwoDependencyProvider reads.
package app.core;

public class ContextComponent {
}
