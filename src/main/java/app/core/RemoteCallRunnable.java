/*
 * Runnable that calls invoke on the object that RemoteService.remoteOf returns for the target, and
 * logs a RemoteException instead of throwing it.
 */
package app.core;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {

    public final RemoteService target;

    public RemoteCallRunnable(RemoteService remoteService) {
        this.target = remoteService;
    }

    @Override
    public final void run() {
        try {
            RemoteService.remoteOf(target).invoke();
        } catch (RemoteException e) {
            ErrorLoggerLogger.logError("#007 Could not call remote method.", e);
        }
    }
}
