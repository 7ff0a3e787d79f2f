/*
 * Runnable that calls cancel(true) on a Future, interrupting it if it is running, but only once
 * its paired CancellableTask reports it was cancelled.
 */
package app.core;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final CancellableTask job;
    public final Future future;

    @Override
    public final void run() {
        if (job.isCancelled()) {
            future.cancel(true);
        }
    }

    public FutureCanceller(CancellableTask job, Future future) {
        this.job = job;
        this.future = future;
    }
}
