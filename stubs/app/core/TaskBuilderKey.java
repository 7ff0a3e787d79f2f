// Stand-in for an ad SDK type that is not served: the key TaskBuilder accepts and drops.
package app.core;

public class TaskBuilderKey {
}
