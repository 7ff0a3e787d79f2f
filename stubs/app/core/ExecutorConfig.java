// Stand-in for an ad SDK type that is not served: the config ClockedExecutorFactory reads.
package app.core;

public class ExecutorConfig {
}
