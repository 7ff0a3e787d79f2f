/*
 * Wraps a remote listener so that each forwarded call which throws RemoteException is logged as a
 * warning instead of reaching the caller.
 */
package app.core;

import android.os.RemoteException;

public final class SafeCallbackWrapper implements LocalListener {

    public final RemoteListener listener;

    public SafeCallbackWrapper(CallbackOwner owner, RemoteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void WBmDia(String str) {
        // A failed call is dropped after logging, so the caller gets no sign that it failed.
        try {
            this.listener.WBmDia(str);
        } catch (RemoteException e) {
            ErrorLoggerLogger.warn("", e);
        }
    }

    @Override
    public final void amnyFa() {
        try {
            this.listener.amnyFa();
        } catch (RemoteException e) {
            ErrorLoggerLogger.warn("", e);
        }
    }
}
