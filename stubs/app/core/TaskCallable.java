// Stand-in for an ad SDK type that is not served: the callable TaskBuilder hands to TaskFuture.
package app.core;

public interface TaskCallable<T> {
}
