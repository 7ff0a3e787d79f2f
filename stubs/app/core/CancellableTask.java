// Stand-in for an ad SDK type that is not served: the job FutureCanceller watches.
package app.core;

public interface CancellableTask {
    boolean isCancelled();
}
