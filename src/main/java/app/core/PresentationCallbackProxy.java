/*
 * Binder proxy for an app-open presentation callback whose only call sends an empty transaction to
 * the remote object.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

public final class PresentationCallbackProxy extends RemoteProxyBase implements PresentationCallback {
    public PresentationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    @Override
    public final void notifyPresentationEvent() throws RemoteException {
        // Sends transaction 1 with no arguments beyond the parcel from createDataParcel, and reads
        // no reply.
        transactVoid(1, createDataParcel());
    }
}
