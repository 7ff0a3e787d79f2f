package app.core;

import android.os.RemoteException;

import app.core.f10;
import app.core.ld0;
import app.core.xi0;

/**
 * Forwards each call to the listener and logs a RemoteException instead of throwing it. The owner
 * argument is not kept.
 */
public final class SafeCallbackWrapper implements f10 {

    public final ld0 listener;

    public SafeCallbackWrapper(xi0 owner, ld0 listener) {
        this.listener = listener;
    }

    @Override
    public final void WBmDia(String str) {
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
